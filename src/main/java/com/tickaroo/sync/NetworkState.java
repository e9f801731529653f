/*
 * Model holding four int error fields for the network state. Its getters and setters pass the ints
 * through NativeObject's identity conversions, and tikNativeInterface reports INetworkState.
 */
package com.tickaroo.sync;

public class NetworkState extends WriteModel implements INetworkState
{
    private int overall_error_count;
    private int current_error_count;
    private int first_error_at;
    private int last_error_at;
    /**
     * convertTypeToInterface boxes the int and the result is unboxed again, so the value comes
     * back unchanged.
     */
    public int getOverallErrorCount() { return convertTypeToInterface(overall_error_count); }
    public void setOverallErrorCount(int overall_error_count) { this.overall_error_count = convertInterfaceToType(overall_error_count); }
    public int getCurrentErrorCount() { return convertTypeToInterface(current_error_count); }
    public void setCurrentErrorCount(int current_error_count) { this.current_error_count = convertInterfaceToType(current_error_count); }
    public int getFirstErrorAt() { return convertTypeToInterface(first_error_at); }
    public void setFirstErrorAt(int first_error_at) { this.first_error_at = convertInterfaceToType(first_error_at); }
    public int getLastErrorAt() { return convertTypeToInterface(last_error_at); }
    public void setLastErrorAt(int last_error_at) { this.last_error_at = convertInterfaceToType(last_error_at); }

    @Override
    public Class tikNativeInterface() {
        return INetworkState.class;
    }

    /**
     * Names the matching C++ model type as a plain string.
     */
    private String tikCPPType() {
        return "Tik::Model::NetworkState";
    }
}
