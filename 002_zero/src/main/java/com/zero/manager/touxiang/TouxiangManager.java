/*
 * A BaseManager subclass with no members, so each inherited callback does nothing.
 */
package com.zero.manager.touxiang;

import com.zero.main.BaseManager;

public class TouxiangManager extends BaseManager {
}
