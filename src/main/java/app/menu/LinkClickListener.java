package app.menu;

import app.lookup.NativeSpeedHelper;

import app.speedmenu.SpeedMenuState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击事件
 */
public final class LinkClickListener implements View.OnClickListener {

	public final Context hostContext;
	public final int linkIndex;

    // Handle the click event
	@Override
   	public void onClick(View view) {
   		switch (linkIndex) {
            case 0:
                Intent intent0 = new Intent();
                intent0.setAction(NativeSpeedHelper.xorDecode("", ""));

                Uri uri0 = Uri.parse(SpeedMenuState.getInstance().link1);
                intent0.setData(uri0);

                // Launch the intent to open the link
                hostContext.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setAction(NativeSpeedHelper.xorDecode("", ""));

                Uri uri1 = Uri.parse(SpeedMenuState.getInstance().link2);
                intent1.setData(uri1);

                // Launch the intent to open the link
                hostContext.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setAction(NativeSpeedHelper.xorDecode("", ""));

                Uri uri2 = Uri.parse(SpeedMenuState.getInstance().link3);
                intent2.setData(uri2);

                // Launch the intent to open the link
                hostContext.startActivity(intent2);
                break;
            default:
                Intent defaultIntent = new Intent();
                defaultIntent.setAction(NativeSpeedHelper.xorDecode("", ""));

                Uri defaultUri = Uri.parse(SpeedMenuState.getInstance().link4);
                defaultIntent.setData(defaultUri);

                // Launch the intent to open the link
                hostContext.startActivity(defaultIntent);
                break;
        }
	}

    // Constructor
	public LinkClickListener(Context context, int linkIndex) {
		this.linkIndex = linkIndex;
		this.hostContext = context;
	}
}
