package app.application;

import app.initializer.AppInitializer;
import app.util.collections.LambdaBase;
import app.util.function.Function0;

import java.util.LinkedHashMap;

/**
 * Supplies a new, empty, insertion-ordered map for the lazy allInitializers field.
 */
public final class ModuleMapFactory extends LambdaBase<LinkedHashMap<String, AppInitializer>> implements Function0<LinkedHashMap<String, AppInitializer>> {
    public static final ModuleMapFactory INSTANCE = new ModuleMapFactory();

    public ModuleMapFactory() {
        super(0);
    }

    @Override
    public final LinkedHashMap<String, AppInitializer> invoke() {
        return new LinkedHashMap<>();
    }
}
