/*
 * Holds an order-detail response as nested data objects: a top-level code and resultMemsage, plus
 * a data list of DataBean entries. Each DataBean pairs one OrderBean with one PositionBean, and
 * each OrderBean may carry a MeituanBean of delivery fields. The classes only store values behind
 * getters and setters; they compute nothing and check nothing, so whatever fills them decides
 * which fields are set. Unset references stay null and unset numbers stay 0 or 0.0. The sample
 * comments inside the nested classes show the key names these fields mirror one to one, so
 * renaming a field breaks that match.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class OrderDetailes_Bean {
/**
 * code is a String, not a number, so any check against a result code must use string equality
 * rather than ==.
 */
private String code;
private String resultMemsage;
/**
 * data is null until set, and getData hands back the stored list itself, so a caller that adds to
 * or clears the returned list changes this object; reading element 0 needs a non-null, non-empty
 * list, which nothing here ensures.
 */
private List<DataBean> data;

public String getCode() {
    return code;
}

public void setCode(String code) {
    this.code = code;
}

public String getResultMemsage() {
    return resultMemsage;
}

public void setResultMemsage(String resultMemsage) {
    this.resultMemsage = resultMemsage;
}

public List<DataBean> getData() {
    return data;
}

public void setData(List<DataBean> data) {
    this.data = data;
}

/**
 * One element of data. order and position are independent references, so either may be null when
 * the response omits it; callers reach the order through data.get(i).getOrder() and the
 * coordinates through getPosition().
 */
public static class DataBean {
    /**
     * position : {"x":null,"y":null,"ux":null,"uy":null,"doctor_id":null,"doctor_nikename":null,"doctor_pic":null}
     */

    private OrderBean order;
    private PositionBean position;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }
}

    /**
     * Coordinates and doctor fields for one order. x, y, ux, uy and doctor_id are primitives, so
     * they can never be null: when nothing sets them they read as 0.0 and 0, which callers cannot
     * tell from a real zero, even though the sample in DataBean shows every key as null. Only
     * doctor_nikename and doctor_pic can come back null.
     */
    public static class PositionBean {
        /**
         * 坐标轴
         */
        private double x;
        private double y;
        /**
         * ux and uy form a second coordinate pair beside x and y; nothing in this class relates or
         * converts between the two pairs.
         */
        private double ux;
        private double uy;
        /**
         * 医生信息相关
         */
        private int doctor_id;
        private String doctor_nikename;
        private String doctor_pic;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public double getUx() {
            return ux;
        }

        public void setUx(double ux) {
            this.ux = ux;
        }

        public double getUy() {
            return uy;
        }

        public void setUy(double uy) {
            this.uy = uy;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_nikename() {
            return doctor_nikename;
        }

        public void setDoctor_nikename(String doctor_nikename) {
            this.doctor_nikename = doctor_nikename;
        }

        public String getDoctor_pic() {
            return doctor_pic;
        }

        public void setDoctor_pic(String doctor_pic) {
            this.doctor_pic = doctor_pic;
        }
    }

    /**
     * Order record. freightPrice, orderSellerPrice and orderPayment are doubles, so arithmetic on
     * them picks up binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; round or format
     * before display or comparison. The sample values 20, 0 and 100 are held as 20.0, 0.0 and
     * 100.0.
     */
    public static class OrderBean {
        /**
         * freightPrice : 20
         * orderSellerPrice : 0
         * orderPayment : 100
         * invoiceType : null
         * invoiceTitle : null
         * orderId : 155167467192500640-00001
         */
        private int total_integral;
        /**
         * _id is an int kept apart from orderId, which is a String; the sample orderId contains a
         * hyphen, so it cannot be parsed as a number and has to stay textual.
         */
        private int _id;
        private String orderStartTime;//订单开始时间
        private int payType;//支付方式 0是余额支付 1是支付宝支付 2是微信支付
        /**
         * orderState is a bare int; no constants or checks here limit which values it takes.
         */
        private int orderState;//订单状态
        private String consignee_fullname;//联系人
        private String consignee_mobile;//联系人电话
        private String consignee_address;//收货地址
        private String consignee_town;//详细区域
        private double freightPrice;//运费
        private double orderSellerPrice;//总价
        private double orderPayment;//积分抵消金额
        /**
         * member_invoicecol, invoiceType, invoiceTitle and logisticscompanyName are typed Object,
         * so callers must check for null and the runtime type before casting; the sample shows
         * null for invoiceType and invoiceTitle.
         */
        private Object member_invoicecol;//发票抬头ID
        private Object invoiceType;//发票类型
        private Object invoiceTitle;//发票抬头
        private Object logisticscompanyName;//物流公司名称
        private String orderId;//订单号码
        private MeituanBean meituan;

        public int getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(int total_integral) {
            this.total_integral = total_integral;
        }

        /**
         * The accessors are named getMeituanBean and setMeituanBean while the field is meituan, so
         * code that binds by JavaBeans accessor names sees a property meituanBean, while code that
         * binds by field name sees meituan.
         */
        public MeituanBean getMeituanBean() {
            return meituan;
        }

        public void setMeituanBean(MeituanBean meituan) {
            this.meituan = meituan;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getConsignee_fullname() {
            return consignee_fullname;
        }

        public void setConsignee_fullname(String consignee_fullname) {
            this.consignee_fullname = consignee_fullname;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public void setConsignee_mobile(String consignee_mobile) {
            this.consignee_mobile = consignee_mobile;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public String getConsignee_town() {
            return consignee_town;
        }

        public void setConsignee_town(String consignee_town) {
            this.consignee_town = consignee_town;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public double getOrderSellerPrice() {
            return orderSellerPrice;
        }

        public void setOrderSellerPrice(double orderSellerPrice) {
            this.orderSellerPrice = orderSellerPrice;
        }

        public double getOrderPayment() {
            return orderPayment;
        }

        public void setOrderPayment(double orderPayment) {
            this.orderPayment = orderPayment;
        }

        public Object getMember_invoicecol() {
            return member_invoicecol;
        }

        public void setMember_invoicecol(Object member_invoicecol) {
            this.member_invoicecol = member_invoicecol;
        }

        public Object getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(Object invoiceType) {
            this.invoiceType = invoiceType;
        }

        public Object getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(Object invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getLogisticscompanyName() {
            return logisticscompanyName;
        }

        public void setLogisticscompanyName(Object logisticscompanyName) {
            this.logisticscompanyName = logisticscompanyName;
        }

        /**
         * Delivery record attached to an order. status and cancel_reason_id are primitive ints
         * that read 0 when unset, while cancel_reason and courier_privacy_phone are Object and may
         * be null. delivery_id, mt_peisong_id and order_id are Strings even where the sample
         * values are digits, so no numeric parsing happens here.
         */
        public static class MeituanBean {
            /**
             * delivery_id : 155167467192500640-00001
             * mt_peisong_id : 5000-9389-9582-0450-9361
             * order_id : 1328560
             * status : 0
             * courier_name :
             * courier_privacy_phone : null
             * cancel_reason_id : 0
             * cancel_reason : null
             * operate_time : 1446467176
             */

            private String delivery_id;
            private String mt_peisong_id;
            private String order_id;
            private int status;//配送单状态
            private String courier_name;//配送员姓名
            private String courier_phone;//配送员手机号
            private Object courier_privacy_phone;
            private int cancel_reason_id;
            private Object cancel_reason;
            /**
             * operate_time is an int, so it holds values up to 2147483647; the sample value fits
             * below that bound.
             */
            private int operate_time;//操作时间

            public String getDelivery_id() {
                return delivery_id;
            }

            public void setDelivery_id(String delivery_id) {
                this.delivery_id = delivery_id;
            }

            public String getMt_peisong_id() {
                return mt_peisong_id;
            }

            public void setMt_peisong_id(String mt_peisong_id) {
                this.mt_peisong_id = mt_peisong_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCourier_name() {
                return courier_name;
            }

            public void setCourier_name(String courier_name) {
                this.courier_name = courier_name;
            }

            public String getCourier_phone() {
                return courier_phone;
            }

            public void setCourier_phone(String courier_phone) {
                this.courier_phone = courier_phone;
            }

            public Object getCourier_privacy_phone() {
                return courier_privacy_phone;
            }

            public void setCourier_privacy_phone(Object courier_privacy_phone) {
                this.courier_privacy_phone = courier_privacy_phone;
            }

            public int getCancel_reason_id() {
                return cancel_reason_id;
            }

            public void setCancel_reason_id(int cancel_reason_id) {
                this.cancel_reason_id = cancel_reason_id;
            }

            public Object getCancel_reason() {
                return cancel_reason;
            }

            public void setCancel_reason(Object cancel_reason) {
                this.cancel_reason = cancel_reason;
            }

            public int getOperate_time() {
                return operate_time;
            }

            public void setOperate_time(int operate_time) {
                this.operate_time = operate_time;
            }
        }
    }
}
