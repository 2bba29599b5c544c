// Plain stand-in for the Baidu location SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.location;

/** The address parts of a fix; the app reads the public fields (street, streetNumber). */
public class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;

    public Address(String country, String province, String city, String district, String street,
                   String streetNumber, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = address;
    }
}
