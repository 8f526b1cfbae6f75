/*
 * Registers a manager that overrides nothing, so its lifecycle callbacks are no-ops.
 */
package com.zero.manager.immersion;

import com.zero.main.BaseManager;

public class ImmersionManager extends BaseManager {
}
