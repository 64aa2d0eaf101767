/*
 * Centered dialog where the user types a quantity and picks a size from a spinner, then sends both
 * through ModifySizeListener. The constructors build the views through initView; callers chain
 * setSizes, setInfo and setListener before showing it. The typed number and the chosen size live
 * in fields that a text watcher and the spinner callback keep current, and onClick reads them when
 * send is tapped. The dialog never dismisses itself; the listener receives the dialog so it can
 * close it.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

/**
 * 尺码修改
 */
public class ModifySizeDialog extends Dialog implements View.OnClickListener {
    private TextView sizeView;
    private TextView numberView;
    private TextView sendView;
    private TextView infoView;
    private Spinner sizeSpinner;
    /**
     * Must be set before either button is tapped, because onClick calls it without a null check.
     */
    private ModifySizeListener listener;
    private Context context;
    /**
     * Mirrors the edit text on every change, so it holds the whole current text, e.g. typing 1
     * then 2 leaves "12"; it stays null until the first edit.
     */
    private String number;
    /**
     * Null until the spinner reports a selection, which can only happen after setSizes has
     * installed an adapter.
     */
    private String selectedSize;

    public ModifySizeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ModifySizeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Builds a new adapter from sizes and replaces the spinner's adapter and selection listener.
     */
    public ModifySizeDialog setSizes(List<String> sizes) {
        initSpinner(sizes);
        return this;
    }

    /**
     * The first argument goes to the information view and the second to the send button's label,
     * so the order differs from the field order.
     */
    public ModifySizeDialog setInfo(String modifyinformation,String send,String number,String size) {
        numberView.setText(number);
        sizeView.setText(size);
        sendView.setText(send);
        infoView.setText(modifyinformation);
        return this;
    }



    void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_modifysize, null);
        sizeView = (TextView) view.findViewById(R.id.tv_choosesize);
        numberView = (TextView) view.findViewById(R.id.tv_choosenumber);
        sendView = (TextView) view.findViewById(R.id.tv_send);
        infoView = (TextView) view.findViewById(R.id.tv_modifyinformation);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        sizeSpinner = (Spinner) view.findViewById(R.id.sp_pleaselosesize);
        EditText numberEdit = (EditText) view.findViewById(R.id.et_pleaselosenumber);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.getWindow().setGravity(Gravity.CENTER);

        cancelView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on each change so number always matches the field when send is tapped.
                ModifySizeDialog.this.number = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initSpinner(List<String> sizes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,sizes);
        // The closed spinner uses the platform simple item layout, while the open drop-down list
        // uses item_modifysize.
        adapter.setDropDownViewResource(R.layout.item_modifysize);
        sizeSpinner.setAdapter(adapter);
        sizeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSize = parent.getItemAtPosition(position).toString();
                // view is the row shown in the closed spinner; restyling it gives the selected
                // size 12sp text in the color_0f0f10 color.
                TextView v = (TextView)view;
                v.setTextSize(12);
                v.setTextColor(ContextCompat.getColor(context, R.color.color_0f0f10));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                listener.onCancel(this);
                break;
            case R.id.tv_send:
                // An empty quantity shows a toast and keeps the dialog open instead of calling
                // onSend; the size passed on may still be null if no selection was reported.
                if (StringUtils2.isEmpty(number)) {
                    Toast.makeText(context,context.getString(R.string.text_numbernotempty),Toast.LENGTH_SHORT).show();
                } else {
                    listener.onSend(this,number,selectedSize);
                }
                break;
        }
    }


    public interface ModifySizeListener {
        /**
         * 取消修改
         * @param dialog
         */
        void onCancel(ModifySizeDialog dialog);

        /**
         * 提交输入的数量和选择的尺码
         * @param dialog
         * @param number
         * @param size
         */
        void onSend(ModifySizeDialog dialog,String number,String size);
    }

    /**
     * 设置回调
     * @param listener
     */
    public ModifySizeDialog setListener(ModifySizeListener listener) {
        this.listener = listener;
        return this;
    }
}
