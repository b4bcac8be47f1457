// Stand-in for photopicker's SelectModel: how many photos the picker lets the user choose.
package com.foamtrace.photopicker;

public enum SelectModel {
    MULTI
}
