/*
 * Keeps a static map from numeric ad types to handler classes. The map is filled from each class's
 * AdType annotation when this class loads. createAdViewHandler then builds a fresh handler for a
 * requested type by reflection.
 */
package com.quaterio.ynyn.view.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 广告加载处理类的管理类。
 * 根据{@link AdType}注册的广告类型创建对应的加载类,
 * 没有注册的类型返回null
 *
 */
public class AdLoadHandlerContext {
    private final static Map<Integer, Class<? extends AdLoadHandler>> AD_HANDLER = new HashMap<>();

    static {
        // DefaultAdLoadHandler's annotation gives no type, so it is registered under the default
        // value 0.
        registerAdLoadHandler(DefaultAdLoadHandler.class);
        registerAdLoadHandler(BannerAdLoadHandler.class);
        registerAdLoadHandler(SimplerBannerAdLoadHandler.class);
        registerAdLoadHandler(SpreadVideoAdLoadHandler.class);
        registerAdLoadHandler(StreamVideoAdLoadHandler.class);
    }

    public static void registerAdLoadHandler(Class<? extends AdLoadHandler> handler) {
        AdType annotation = handler.getAnnotation(AdType.class);
        if (annotation != null) {
            // A later class with the same type replaces an earlier one, and classes without the
            // annotation are skipped.
            AD_HANDLER.put(annotation.adType(), handler);
        }
    }

    public static AdLoadHandler createAdViewHandler(int adType) {
        Class<? extends AdLoadHandler> aClass = AD_HANDLER.get(adType);
        if (aClass != null) {
            try {
                // Needs a public no-argument constructor. Any reflection failure returns null, as
                // an unregistered type does.
                return aClass.getConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
