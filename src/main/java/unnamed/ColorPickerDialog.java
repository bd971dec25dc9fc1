/*
 * Builds a color-picker dialog through a chainable API. createView inflates the layout, keeps its
 * views in public fields and wraps them in a styled Dialog. setTitle, setPositiveButton,
 * setNegativeButton and show all read fields that only createView assigns, so createView must be
 * called first. The opacity bar is linked to the picker. The white, black, positive and negative
 * handlers each receive this instance, which lets them reach its views.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Lanvitra.GodDoorLock.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;

public class ColorPickerDialog {
    public LinearLayout container;
    public TextView titleView;
    public ColorPicker colorPicker;
    public Button posButton, negButton;
    public Dialog dialog;
    public Context context;
    public ColorPickerDialog(Context context){
        this.context = context;
    }

    public static ColorPickerDialog from(Context context){
        return new ColorPickerDialog(context);
    }

    public final void prepare(){


    }

    /**
     * Runs the empty prepare hook, then shows the Dialog that createView built.
     */
    public void show(){
        prepare();
        dialog.show();

    }

    @SuppressLint("InflateParams")
    public ColorPickerDialog createView(int color){
        // 获取Layout
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_color, null);
        // 默认布局
        container = view.findViewById(R.id.lldialog);
        // 获取控件
        titleView = view.findViewById(R.id.txt_title);
        colorPicker = view.findViewById(R.id.color_picker);
        OpacityBar opacityBar = view.findViewById(R.id.opacitybar);
        colorPicker.addOpacityBar(opacityBar);
        negButton = view.findViewById(R.id.btn_neg);
        posButton = view.findViewById(R.id.btn_pos);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ADialogStyle);
        dialog.setContentView(view);
        // Fixes the card width at 85% of the screen width with wrapped height; on a
        // 1080-pixel-wide screen the cast gives 918 pixels.
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (DeviceInfo.Screen.getWidth(context) * .85), FrameLayout.LayoutParams
                .WRAP_CONTENT));
        colorPicker.setNewCenterColor(color);
        view.findViewById(R.id.btn_white).setOnClickListener(new WhiteColorListener(this, opacityBar));
        view.findViewById(R.id.btn_black).setOnClickListener(new BlackColorListener(this, opacityBar));
        return this;
    }


    public ColorPickerDialog setTitle(String title){
        // An empty title falls back to the literal text "Title"; any other value, including null,
        // goes to the TextView unchanged.
        if("".equals(title)){
            titleView.setText("Title");
        }else{
            titleView.setText(title);
        }
        return this;
    }


    public ColorPickerDialog setPositiveButton(String text, final ColorPicker.OnColorSelectedListener listener) {
        posButton.setText(text);
        posButton.setOnClickListener(new PositiveClickListener(this, listener));
        return this;
    }


    public ColorPickerDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negButton.setText(text);
        negButton.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }



}
