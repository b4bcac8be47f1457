/*
 * Turns a distance in metres, given as text, into a label: whole metres below 1000, otherwise
 * kilometres with one decimal.
 */
package com.raltalia.dianba.util;

import java.text.DecimalFormat;

public class PubFunction {

    //距离(米)转文字:850m、1.2km
    public static String formatDistinct(String distance) {
        double meter = Double.parseDouble(distance);
        if (meter < 1000) {
            return (int) meter + "m";
        }
        return new DecimalFormat("0.0").format(meter / 1000) + "km";
    }
}
