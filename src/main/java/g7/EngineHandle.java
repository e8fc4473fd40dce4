/*
 * Its only operation is release(), which its holder calls when done with the engine.
 */
package g7;

/**
 * A JavaScript engine that must be released once it is no longer used.
 */
public interface EngineHandle {
    void release();
}
