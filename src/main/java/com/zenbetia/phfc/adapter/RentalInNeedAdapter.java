/*
 * Binds "wanted to rent" entries into list rows: a fixed user icon, the contact name, the refresh
 * date and the trimmed details text. Tapping the mobile field either shows a toast saying no
 * contact was given or opens the phone dialer with the number filled in.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.RentalInNeedBean;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

public class RentalInNeedAdapter extends CommonAdapter<RentalInNeedBean> {

    public RentalInNeedAdapter(Context context, int layoutId, List<RentalInNeedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final RentalInNeedBean rentalInNeedBean) {
        // The same local user icon is set as the background of every row, so no image is loaded
        // per entry.
        holder.getView(R.id.iv_img).setBackgroundResource(R.mipmap.ic_user);
        holder.setText(R.id.tv_contactor, rentalInNeedBean.getContactor())
                .setText(R.id.tv_refreshdate, rentalInNeedBean.getRefreshdate())
                .setText(R.id.tv_infos, rentalInNeedBean.getInfos().trim());
        holder.setOnClickListener(R.id.tv_contactmobile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null number and an empty string both count as no contact, so neither reaches
                // the dialer.
                if ((rentalInNeedBean.getContactmobile() == null) ||
                        "".equals(rentalInNeedBean.getContactmobile())) {
                    ToastUtil.showShort(mContext, "暂未提供联系方式！");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // must still press call, and no call permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rentalInNeedBean.getContactmobile()));
                    mContext.startActivity(dialIntent);
                }
            }
        });

    }

}
