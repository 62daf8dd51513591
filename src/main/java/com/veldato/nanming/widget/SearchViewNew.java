/*
 * Editable search bar that styles itself from configuration and lets the user clear typed text.
 * The constructor inflates the layout. When configuration is present, it loads a remote search
 * icon as the search button's background and strokes the border with the configured color. The
 * text watcher shows the clear button only for non-blank text. onClick empties the field when the
 * clear button is tapped. The search button is registered for clicks but has no action in this
 * class.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import app.lib.module.common.util.ViewBackgroundTarget;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.nanming.R;

/**
 * Function Description: Search View New
 */

public class SearchViewNew extends LinearLayout implements TextWatcher, View.OnClickListener {

    public Context context;
    public Button bt_search;
    public Button bt_clear;
    public EditText et_search;
    public String type="";

    public SearchViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.common_view_search_new, this, true);
        et_search=findViewById(R.id.et_search);
        bt_clear=findViewById(R.id.bt_clear);
        bt_search=findViewById(R.id.bt_search);
        // Kept as a local because the border is only needed while styling here.
        View borderView=findViewById(R.id.border_view);
        if (Constant.isConfiguration && Constant.config!=null){
            Glide.with(context).load(Constant.frame.getSearch_icon()).asBitmap().into(new ViewBackgroundTarget(bt_search,context));
            // Read only inside the config check, so config is known to be non-null at this point.
            TopMuneBean menu= Constant.config.getBaseConfiguration().getTopMenu();
            if (menu!=null && menu.getColor_border_search()!=null){//search border-color
                // mutate keeps the stroke change on this view's own drawable instance. The cast
                // requires a GradientDrawable background.
                GradientDrawable drawableSearch=(GradientDrawable)borderView.getBackground().mutate();
                drawableSearch.setStroke(1, Color.parseColor(menu.getColor_border_search()));
            }
        }
        bt_clear.setVisibility(View.GONE);
        et_search.addTextChangedListener(this);
        bt_search.setOnClickListener(this);
        bt_clear.setOnClickListener(this);
    }

  @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

  @Override public void afterTextChanged(Editable editable) {
        // Whitespace-only input counts as empty, so the clear button stays hidden for "  ".
        if (et_search.getText().toString().trim().isEmpty()){
            bt_clear.setVisibility(View.GONE);
        }else{
            bt_clear.setVisibility(View.VISIBLE);
        }
    }

  @Override public void onClick(View v) {
        if(v==bt_clear){
        // Setting empty text triggers afterTextChanged, which then hides the clear button; no
        // separate visibility call is needed.
        et_search.setText("");
        }
    }
}
