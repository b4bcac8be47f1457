package com.raltalia.dianba.util;

//打印工具,目前只被创建,未使用
public class PrinterUtils {
}
