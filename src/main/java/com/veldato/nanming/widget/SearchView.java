/*
 * Search bar that opens SearchActivity when the search field is tapped and passes along the type
 * string. The constructor inflates the layout. When configuration is present, it loads a remote
 * search icon as the search button's background and strokes the border with the configured color.
 * A text watcher shows the clear button only while the field holds non-blank text. onClick acts
 * only on the search field, although the clear button is also registered with it.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.lib.module.common.util.ViewBackgroundTarget;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.SearchActivity;

/**
 * Function Description: Search View
 */
public class SearchView extends LinearLayout implements TextWatcher, View.OnClickListener {

    public Context context;
    public Button common_search;
    public Button bt_clear;
    public TextView et_search;
    public View borderView;
    /**
     * Defaults to an empty string and is sent as the "type" extra by openSearch.
     */
    public String type="";

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.common_view_search, this, true);
        et_search=findViewById(R.id.et_search);
        bt_clear=findViewById(R.id.bt_clear);
        common_search=findViewById(R.id.common_search);
        borderView =findViewById(R.id.border_view);
        // Both the flag and a non-null config are required before the remote icon is requested.
        if (Constant.isConfiguration && Constant.config!=null){
            Glide.with(context).load(Constant.frame.getSearch_icon()).asBitmap().into(new ViewBackgroundTarget(common_search,context));
        }
        bt_clear.setVisibility(View.GONE);
        et_search.addTextChangedListener(this);
        et_search.setOnClickListener(this);
        bt_clear.setOnClickListener(this);
        // menu is null whenever config is null, which skips the border styling below.
        TopMuneBean menu= Constant.config!=null ? Constant.config.getBaseConfiguration().getTopMenu() : null;
        if (menu!=null && menu.getColor_border_search()!=null){//search border_color
            // mutate gives this view its own drawable state, so the new stroke does not spread to
            // other views sharing the same background. The cast requires the background to be a
            // GradientDrawable.
            GradientDrawable drawableSearch=(GradientDrawable)borderView.getBackground().mutate();
            // Stroke width is 1 pixel. parseColor accepts forms like "#RRGGBB" and throws
            // IllegalArgumentException for an unparseable string.
            drawableSearch.setStroke(1, Color.parseColor(menu.getColor_border_search()));
        }
    }

    /**
     * jumping to search activity
     */
    public void openSearch(){
        Intent intent=new Intent(context, SearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming treats whitespace-only text as empty: "   " hides the clear button, and " a "
        // shows it.
        if (et_search.getText().toString().trim().isEmpty()){
            bt_clear.setVisibility(View.GONE);
        }else{
            bt_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the search field start the activity; clicks from bt_clear arrive here and
        // do nothing.
        if (v==et_search){
            openSearch();
        }
    }
}
