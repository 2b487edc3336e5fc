/*
 * Completion hook for SDK set-up; onInitialized does nothing unless overridden.
 */
package app.thirdparty.sdk.init.api;

public interface InitCallback {
    default void onInitialized() {
    }
}
