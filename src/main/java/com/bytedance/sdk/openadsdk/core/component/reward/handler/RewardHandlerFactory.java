/*
 * Chooses, for an ad, one of a fixed set of handler classes by asking each class's static isMatch
 * in a fixed priority order and stopping at the first match. resolveType returns only that class's
 * integer type code, while createHandler builds the handler from the video activity and the ad.
 * Neither method keeps state.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.handler;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

/**
 * 激励视频工厂，根据广告、视频类型等信息生成对应的Handler
 */
public class RewardHandlerFactory {

    /**
     * 解析广告内容，返回处理该广告的Handler对应的类型，无匹配时返回-1
     */
    public static int resolveType(AdInfo rit_info) {
        // The first isMatch that returns true decides the result and later classes are not asked,
        // so an ad matching both Style and Layout gets StyleTypeHandler's type.
        if (MaterialTypeHandler.isMatch(rit_info)) {
            return MaterialTypeHandler.getType(rit_info);
        }
        if (StyleTypeHandler.isMatch(rit_info)) {
            return StyleTypeHandler.getType(rit_info);
        }
        if (LayoutTypeHandler.isMatch(rit_info)) {
            return LayoutTypeHandler.getType(rit_info);
        }
        if (BackgroundViewModel.isMatch(rit_info)) {
            return BackgroundViewModel.getType(rit_info);
        }
        if (TemplateTypeHandler.isMatch(rit_info)) {
            return TemplateTypeHandler.getType(rit_info);
        }
        if (MediaTypeHandler.isMatch(rit_info)) {
            return MediaTypeHandler.getType(rit_info);
        }
        if (InteractionTypeHandler.isMatch(rit_info)) {
            return InteractionTypeHandler.getType(rit_info);
        }
        if (ExtraTypeHandler.isMatch(rit_info)) {
            return ExtraTypeHandler.getType(rit_info);
        }
        if (CategoryTitleState.isMatch(rit_info)) {
            return CategoryTitleState.getType(rit_info);
        }
        // -1 means none of the nine classes matched.
        return -1;
    }

    /**
     * 获取Handler，无匹配时返回null
     */
    public static FetchResult createHandler(TTBaseVideoActivity activity, AdInfo rit_info) {
        // This is the only check that also looks at the activity, and it runs before every ad-only
        // check, so a match here takes priority over all others.
        if (ActivityTypeHandler.isMatch(activity, rit_info)) {
            return new ActivityTypeHandler(activity, rit_info);
        }
        // Here StyleTypeHandler is tried before MaterialTypeHandler, the reverse of the order in
        // resolveType.
        if (StyleTypeHandler.isMatch(rit_info)) {
            return new StyleTypeHandler(activity, rit_info);
        }
        if (MaterialTypeHandler.isMatch(rit_info)) {
            return new MaterialTypeHandler(activity, rit_info);
        }
        if (LayoutTypeHandler.isMatch(rit_info)) {
            return new LayoutTypeHandler(activity, rit_info);
        }
        if (BackgroundViewModel.isMatch(rit_info)) {
            return new BackgroundViewModel(activity, rit_info);
        }
        if (TemplateTypeHandler.isMatch(rit_info)) {
            return new TemplateTypeHandler(activity, rit_info);
        }
        if (MediaTypeHandler.isMatch(rit_info)) {
            return new MediaTypeHandler(activity, rit_info);
        }
        if (InteractionTypeHandler.isMatch(rit_info)) {
            return new InteractionTypeHandler(activity, rit_info);
        }
        if (ExtraTypeHandler.isMatch(rit_info)) {
            return new ExtraTypeHandler(activity, rit_info);
        }
        if (CategoryTitleState.isMatch(rit_info)) {
            return new CategoryTitleState(activity, rit_info);
        }
        // null when nothing matched, so callers must check for it before use.
        return null;
    }
}
