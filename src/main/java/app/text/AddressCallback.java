/*
 * Delivers the outcome of an address lookup.
 */
package app.text;

// 地址解析结果回调
public interface AddressCallback {
    void onResult(boolean success,String address);
}
