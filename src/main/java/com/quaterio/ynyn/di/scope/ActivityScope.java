package com.quaterio.ynyn.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * <p>
 * 自定义 {@link javax.inject.Scope}，用于表明注解对象的生命周期与所在 {@link android.app.Activity} 的生命周期一致
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
