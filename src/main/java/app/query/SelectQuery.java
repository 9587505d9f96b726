/*
 * Exposes the constant query value both as a static field and through the singleton's getter.
 */
package app.query;

public final class SelectQuery {

    /**
     * 单例实例
     */
    public static final SelectQuery instance = new SelectQuery();

    /**
     * 选择查询值
     */
    public static final String SELECT_VALUE = "select";

    /**
     * 获取选择查询值
     *
     * @return 选择查询值
     */
    public final String getSelectValue() {
        return SELECT_VALUE;
    }
}
