/*
 * Picks the best threshold discount for a cart total: the plans are sorted by threshold, highest
 * first, and the first threshold the total reaches is applied.
 */
package com.example.lenovo.medicinechildproject.utils;

import com.example.lenovo.medicinechildproject.bean.CarShopEntity;

import java.util.Collections;
import java.util.List;

/**
 * 商品满减金额算法优化方案
 *
 */

public class DiscountArithmeticUtils {

    /**
     * @param totalPrice 购物车中所有商品的总价
     * @param activeBean 满减优惠方案列表
     */
    public static double discountArithmetic(double totalPrice, List<CarShopEntity.ActiveBean> activeBean) {
        if (activeBean.size() > 0) {
            //优惠方案按满减门槛从大到小排列
            //冒泡排序遍历
            for (int i = 0; i < activeBean.size() - 1; i++) {
                //总共需要多少轮
                for (int j = 0; j < activeBean.size() - i - 1; j++) {
                    //一轮中比较大小
                    if (activeBean.get(j).getPrice_Full() < activeBean.get(j + 1).getPrice_Full()) {
                        // The swaps sort the caller's list in place, so its order has changed once
                        // the call returns.
                        Collections.swap(activeBean, j, j + 1);
                    }
            }
        }

            for (int i = 0; i < activeBean.size(); i++) {
                if (activeBean.get(i).getPrice_Full() <= totalPrice) {
                    //在符合的优惠方案中，最大门槛即为最适合的优惠方案
                    return totalPrice - activeBean.get(i).getPrice_Reduction();
                }
            }

        }
        // This is reached for an empty list or when no threshold is met, and it gives 0 rather
        // than the total. For example, plans of 100 minus 10 and 200 minus 30 give 220 for 250,
        // 140 for 150 and 0 for 80.
        return 0;
    }

}
