package app.application;

import app.initializer.AppInitializer;
import app.util.collections.LambdaBase;
import app.util.function.Function0;

import java.util.LinkedHashMap;

/**
 * Supplies a new, empty, insertion-ordered map for the lazy initializers field.
 */
public final class InitializerMapFactory extends LambdaBase<LinkedHashMap<String, AppInitializer>> implements Function0<LinkedHashMap<String, AppInitializer>> {
    public static final InitializerMapFactory INSTANCE = new InitializerMapFactory();

    public InitializerMapFactory() {
        super(0);
    }

    @Override
    public final LinkedHashMap<String, AppInitializer> invoke() {
        return new LinkedHashMap<>();
    }
}
