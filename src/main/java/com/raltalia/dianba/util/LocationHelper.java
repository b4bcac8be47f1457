package com.raltalia.dianba.util;

//定位帮助类,目前只被持有,未使用
public class LocationHelper {
}
