/*
 * Defines the app's custom permission name JPUSH_MESSAGE as a constant.
 */
package com.raltalia.dianba;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.raltalia.dianba.permission.JPUSH_MESSAGE";
    }
}
