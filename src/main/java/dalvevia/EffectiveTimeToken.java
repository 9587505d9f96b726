/*
 * Carries the EffectiveTime type so Gson can parse effective-time objects.
 */
package dalvevia;

import com.google.gson.reflect.TypeToken;
import com.ww.appcore.bean.EffectiveTime;

public final class EffectiveTimeToken extends TypeToken<EffectiveTime> {}
