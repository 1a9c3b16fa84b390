/*
 * A compound toolbar that inflates a fixed layout into itself and reports taps on its two image
 * buttons over an event bus rather than through listener callbacks. Every constructor calls init,
 * which attaches the layout, hides the second menu button, sets the icons and wires the clicks.
 * Receivers tell the two buttons apart by the view id posted with each event.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;

public class HYToolbar extends LinearLayout {


    private ImageButton ibtn_toolbar_back;
    private ImageButton ibtn_toolbar_menu;
    private EditText et_toolbar_title;

    public HYToolbar(Context context) {
        super(context);

        init();
    }

    public HYToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HYToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }

    public HYToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        // With attachToRoot true the layout's children are added to this LinearLayout, and the
        // returned view is this toolbar itself.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.system_custom_toolbar_back_title_main, this,true);
        view.findViewById( R.id.ibtn_toolbar_menu2 ).setVisibility( View.GONE );
        ibtn_toolbar_back = (ImageButton) view.findViewById(R.id.ibtn_toolbar_back);
        ibtn_toolbar_menu = (ImageButton)view.findViewById(R.id.ibtn_toolbar_menu);
        et_toolbar_title = (EditText) view.findViewById( R.id.et_toolbar_title);
        ibtn_toolbar_menu.setImageResource( R.mipmap.icon_toolbar_setting );
        // The back button is given the scan icon, and the menu button the settings icon.
        ibtn_toolbar_back.setImageResource( R.mipmap.icon_menu_scan );
        ibtn_toolbar_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons post the same tag string, so the button id in the last argument is
                // what separates the two events.
                EventBusType.postEventBus("标题栏点击事件", "", ibtn_toolbar_menu.getId());
            }
        });

        ibtn_toolbar_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusType.postEventBus("标题栏点击事件", "", ibtn_toolbar_back.getId());
            }
        });
    }


}
