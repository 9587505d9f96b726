package app.player.view;

/**
 * Both the inputs and the formatted results are passed as strings.
 */
public interface UnitFormatter {
    /**
     * 速度转带单位的文本
     *
     * @param speed 速度
     * @return 格式化速度
     *
     */
    String speed2Unit(String speed);

    /**
     * 里程转带单位的文本
     *
     * @param mileage 里程
     * @return 格式化里程
     *
     */
    String mileage2Unit(String mileage);

    /**
     * 时间转时分秒
     *
     * @param timeStamp 时间
     * @return 时分秒格式的时长
     *
     */
    String mills2Duration(String timeStamp);
}
