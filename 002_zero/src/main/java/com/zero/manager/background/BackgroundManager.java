/*
 * A manager with no members, so every inherited lifecycle callback does nothing.
 */
package com.zero.manager.background;

import com.zero.main.BaseManager;

public class BackgroundManager extends BaseManager {
}
