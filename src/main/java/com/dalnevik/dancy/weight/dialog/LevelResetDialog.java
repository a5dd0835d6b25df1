/*
 * Shows a dialog with a four-column grid of options from the oil_reset array, plus cancel and
 * reset buttons. Touching outside does not close it. Both buttons dismiss the dialog; only reset
 * forwards the adapter's current selection to the OnDefiniteListener given at construction.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.AuthorizeAdapter;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;

import java.util.Arrays;

public class LevelResetDialog extends BaseDialog implements View.OnClickListener {

    private OnDefiniteListener onDefiniteListener;

    private RecyclerView recyclerView;
    private AuthorizeAdapter authorizeAdapter;

    public LevelResetDialog(Context context, OnDefiniteListener onDefiniteListener) {
        super(context, R.style.dialog_frame);
        this.onDefiniteListener = onDefiniteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_level_reset);
        setCanceledOnTouchOutside(false);
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT. Both values go to BaseDialog's
        // initDialogSize.
        initDialogSize(1.3, -2);

        recyclerView = findViewById(R.id.recycler_view);
        // Four options per row; AuthorizeAdapter keeps track of which option is selected.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        authorizeAdapter = new AuthorizeAdapter();
        recyclerView.setAdapter(authorizeAdapter);
        authorizeAdapter.setNewData(Arrays.asList(AppUtils.getArray(getContext(), R.array.oil_reset)));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Cancel only closes the dialog. Reset passes whatever AuthorizeAdapter.getSelect returns;
        // reading it after dismiss still works, because dismissing does not touch the adapter.
        if (view.getId() == R.id.btn_reset)
            onDefiniteListener.onOnDefinite(authorizeAdapter.getSelect());
    }
}
