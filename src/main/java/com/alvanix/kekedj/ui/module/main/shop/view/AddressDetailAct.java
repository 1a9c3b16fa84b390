/*
 * Shows a form for one delivery address and sends it to the server. onCreate fills the fields from
 * the bean extra when present, and the area row opens a CityPicker. Save and delete both call the
 * API through RetrofitClient and share done() on success. A failure only shows the message and
 * leaves the form open.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanix.csdj.databinding.ActivityAddressDetailBinding;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.bean.AddressListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.widget.CityPicker;
import com.alvanix.kekedj.ui.module.main.shop.widget.OnCityItemClickListener;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址编辑: a new address (no extras) or the one in "bean"/"ID" from AddressListAdapter.
 * Saving or deleting posts RefreshType(1), which reloads AddressListActivity.
 */
public class AddressDetailAct extends AppCompatActivity {

    private ActivityAddressDetailBinding binding;
    private UserInfo userInfo;
    private String id;
    /**
     * These are filled only by the CityPicker callback, so they stay null until an area is picked
     * on this screen, even when editing.
     */
    private String province, city, area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userInfo = PreferencesUtil.getUser(this);
        id = getIntent().getStringExtra("ID");
        AddressListBean bean = (AddressListBean) getIntent().getSerializableExtra("bean");
        // The title depends on the bean while the delete row depends on the id, so both extras
        // need to arrive together for the screen to look consistent.
        binding.tvToolbarTitle.setText(bean == null ? "新增收货地址" : "编辑收货地址");
        binding.ibtnToolbarDesc.setVisibility(View.GONE);
        binding.rlDelete.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
        if (bean != null) {
            binding.edName.setText(bean.getConsignee());
            binding.edPhone.setText(bean.getMobile());
            binding.etLocation.setText(bean.getAddress());
            // Putting the literal first makes a null status read as not default.
            binding.swDefault.setChecked("1".equals(bean.getStatus()));
        }
        binding.ibtnToolbarBack.setOnClickListener(v -> finish());
        binding.rlArea.setOnClickListener(v -> {
            CityPicker cityPicker = new CityPicker();
            cityPicker.init(this);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(String proId, String cityId, String areaId, String proName, String cityName, String areaName) {
                    province = proName;
                    city = cityName;
                    area = areaName;
                    // Only the names are kept and the three ids are dropped; the label joins the
                    // names with single spaces, for example "A B C".
                    binding.tvArea.setText(proName + " " + cityName + " " + areaName);
                }
            });
            cityPicker.showCityPicker();
        });
        binding.tvSave.setOnClickListener(v -> save());
        // Delete sends the id as received; the row is hidden when id is empty, so it can only be
        // tapped when an id exists.
        binding.rlDelete.setOnClickListener(v -> RetrofitClient.postObservable(
                RetrofitClient.getInstance().getApi().deleteAddress(userInfo.getUid() + "", userInfo.getToken(), id),
                json -> done(), (code, message) -> ToastUtils.show(message)));
    }

    private void save() {
        String name = binding.edName.getText().toString().trim();
        String phone = binding.edPhone.getText().toString().trim();
        String address = binding.etLocation.getText().toString().trim();
        // The switch is sent as "1" or "0", the same encoding onCreate reads back from the status;
        // name, phone and street are trimmed first.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().setAddress(userInfo.getUid() + "", userInfo.getToken(),
                id, name, phone, province, city, area, address, binding.swDefault.isChecked() ? "1" : "0"),
                json -> done(), (code, message) -> ToastUtils.show(message));
    }

    private void done() {
        // Posting before finish() lets the list screen reload while this one closes.
        EventBus.getDefault().post(new RefreshType(1));
        finish();
    }
}
