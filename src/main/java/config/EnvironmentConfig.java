package config;

/** The "debug build" flag. This build is not a debug build. */
public final class EnvironmentConfig {
    /**
     * A compile-time constant, inlined at each use, so changing it requires rebuilding the
     * callers.
     */
    public static final boolean debugMode = false;
}
