/*
 * Class annotation kept at runtime so the registry can read the numeric ad type by reflection. The
 * type defaults to 0.
 */
package com.quaterio.ynyn.view.ad;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 广告的加载类型
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AdType {
    int adType() default 0;
}
