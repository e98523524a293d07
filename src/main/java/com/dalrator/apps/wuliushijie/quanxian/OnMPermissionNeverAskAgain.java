/*
 * Marks a method to run when a permission is denied with no further prompting; runtime retention
 * lets reflection read its int value.
 */
package com.dalrator.apps.wuliushijie.quanxian;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解用于方法上
 *         当权限拒绝时,且不再提示,执行该方法
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMPermissionNeverAskAgain {
    int value();
}
