/*
 * Gson type token whose getType() returns ResultData<Article>. The special topic loader uses it to
 * parse paged article responses with the generic argument kept intact.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ResultData;

//自定义json解析
public class ArticleResultTypeToken extends TypeToken<ResultData<Article>> {
    private final SpecialTopicLoadListener specialTopicLoadListener;

    public ArticleResultTypeToken(SpecialTopicLoadListener specialTopicLoadListener) {
        this.specialTopicLoadListener = specialTopicLoadListener;
    }
}
