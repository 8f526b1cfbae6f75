/*
 * Checks AssiFunc.getNameById for each known function id, and that unknown ids such as 1003 and 0
 * fall back to one shared name.
 */
package com.zero.define;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpecialApiTest {

    @Test
    public void namesOfTheAssistantFunctions() {
        Object[][] names = {{1001, "分享游戏"}, {1002, "分享图片"}, {2001, "通知"}, {2002, "图片"}, {2003, "客服"},
                {3001, "个人中心"}, {3002, "论坛"}, {3003, "充值"}, {3004, "官网"}, {3005, "活动"}, {3006, "礼包"},
                {4001, "隐藏"}, {5001, "圈子"}, {1003, "新东西?"}, {0, "新东西?"}};
        for (Object[] name : names)
            assertEquals(name[1], SpecialApi.AssiFunc.getNameById((Integer) name[0]));
    }
}
