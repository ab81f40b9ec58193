/*
 * Base for signed request parameters. The constructor fills the common fields from the clock, the
 * app package and the build, and subclasses add their own fields. getAllFieldListWithoutSign
 * decides which fields become parameters. generateSign hashes those fields into sign, and the URL
 * and form builders use both methods.
 */
package com.syteza.compass.model;

import android.os.Build;

import com.syteza.compass.CompassApplication;
import com.syteza.compass.util.AppUtil;
import com.syteza.compass.util.Md5Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseRequestModel {
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 签名
     */
    public String sign;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 设备号
     */
    public String deviceId1;
    /**
     * 设备号
     */
    public String deviceId2;
    /**
     * ROM版本
     */
    public String rom;
    /**
     * 操作系统
     */
    public String os;
    /**
     * 机器型号
     */
    public String model;
    /**
     * 渠道
     */
    public String channel = "default";

    /**
     * Package-private, so only subclasses in this package create it. The timestamp is fixed here,
     * so the signature covers the time of construction, not the time of sending.
     */
    BaseRequestModel() {
        timestamp = AppUtil.getCurrentTime();
        packageName = AppUtil.getPackageName(CompassApplication.getInstance());
        deviceId1 = "YOUR_DEVICE_ID_1";
        deviceId2 = "YOUR_DEVICE_ID_2";
        rom = Build.VERSION.INCREMENTAL;
        os = Build.VERSION.RELEASE;
        model = Build.MODEL;
    }

    @Override
    public String toString() {
        return "BaseRequestModel{" +
                "timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", packageName='" + packageName + '\'' +
                ", deviceId1='" + deviceId1 + '\'' +
                ", deviceId2='" + deviceId2 + '\'' +
                ", rom='" + rom + '\'' +
                ", os='" + os + '\'' +
                ", model='" + model + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }

    /**
     * Sorts a fresh field list by name, then appends each name followed by its value, and finally
     * a fixed suffix. For example, with altitude null and atmos "1013" the text starts
     * "altitudenullatmos1013", because a null value appends as "null". The MD5 of this text is
     * stored in sign and returned.
     */
    public String generateSign() {
        StringBuilder data = new StringBuilder();
        List<Field> fieldList = getAllFieldListWithoutSign();
        fieldList.sort(Comparator.comparing(Field::getName));
        for (Field field : fieldList) {
            try {
                data.append(field.getName()).append(field.get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        data.append("YOUR_SIGN_SALT");
        sign = Md5Util.md5(data.toString());
        return sign;
    }

    /**
     * Takes all of this class's own declared fields, but from the parent and its ancestors only
     * the public ones.
     */
    public List<Field> getAllFieldListWithoutSign() {
        List<Field> fields = new ArrayList<>();
        Field[] declaredFields = getClass().getDeclaredFields();
        Collections.addAll(fields, getClass().getSuperclass().getFields());
        Collections.addAll(fields, declaredFields);
        // Dropping sign keeps the signature out of its own input, so repeated calls give the same
        // digest while no field changes. Synthetic fields and serialVersionUID never become
        // parameters.
        fields.removeIf(field -> "sign".equals(field.getName()) || field.isSynthetic() || "serialVersionUID".equalsIgnoreCase(field.getName()));
        return fields;
    }

}
