/*
 * Supplies the empty insertion-ordered map behind BaseApplication's allInitializers, which
 * registerMainModule fills.
 */
package app.application;

import com.ixbevel.utilslibrary.context.ApplicationInitializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class ModuleMapFactory extends Lambda<LinkedHashMap<String, ApplicationInitializer>> implements Function0<LinkedHashMap<String, ApplicationInitializer>> {
    public static final ModuleMapFactory INSTANCE = new ModuleMapFactory();

    public ModuleMapFactory() {
        super(0);
    }

    @Override
    public final LinkedHashMap<String, ApplicationInitializer> invoke() {
        // Returns a new map on each call; the lazy holder keeps the first one it gets.
        return new LinkedHashMap<>();
    }
}
