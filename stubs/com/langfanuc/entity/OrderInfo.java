// Stand-in for the channel SDK.
package com.langfanuc.entity;

import java.util.HashMap;

public class OrderInfo extends HashMap<String, Object> {
    public void setCpOrderID(String value) { put("cpOrderID", value); }

    public void setGoodsID(String value) { put("goodsID", value); }

    public void setGoodsName(String value) { put("goodsName", value); }

    public void setCount(int value) { put("count", value); }

    public void setAmount(int value) { put("amount", value); }

    public void setExtrasParams(String value) { put("extrasParams", value); }
}
