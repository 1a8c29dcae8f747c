/*
 * Builds the task editor screen, creating one ActionItem for each ActionType declared before
 * TYPE_MAX. Each item is bound to the layout view whose id is mapped from that type's ordinal.
 * Every bound view gets the shared click and long-click listeners. Each view is then wrapped with
 * its item in an ActionSlotView, and these are kept in views.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.View;

import com.prineto.edgescreen2.util.view.ActionSlotView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionType;

/*Màn hình cấu hình Task Edge*/
public class TAEManagerActivity extends AppCompatActivity {

    /**
     * Index equals ActionType ordinal, since items are added in ordinal order.
     */
    private ArrayList<ActionItem> items = new ArrayList<>();
    private ArrayList<ActionSlotView> views = new ArrayList<>();/*Mảng chưa ActionSlotView*/
    Context context;
    /**
     * Read back by loop index, so every ordinal that gets an item needs an id here.
     */
    private SparseIntArray idByType = new SparseIntArray();/*Lưu id view, key là ordinal của ActionType*/
    private View.OnClickListener clickListener = new TagClickListener(this);
    private View.OnLongClickListener longClickListener = new TagLongClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int i = 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_editor);
        setTitle(R.string.tasks_edge);
        this.context = this;
        // TYPE_MAX acts as an end marker, so only the types declared before it get an item.
        for (int ordinal = 0; ordinal < ActionType.TYPE_MAX.ordinal(); ordinal++) {
            this.items.add(new ActionItem(this.context, ActionType.values()[ordinal]));
        }
        // Every ordinal below TYPE_MAX needs an entry here. SparseIntArray.get returns 0 for a
        // missing key, and findViewById(0) would find no view, so the listener calls below would
        // fail.
        this.idByType.put(ActionType.CALENDAR_CREATE.ordinal(), R.id.calendar_create);
        this.idByType.put(ActionType.CONTACT_CREATE.ordinal(), R.id.contact_create);
        this.idByType.put(ActionType.CLOCK_ALARM.ordinal(), R.id.clock_alarm);
        this.idByType.put(ActionType.CLOCK_TIMER.ordinal(), R.id.clock_timer);
        this.idByType.put(ActionType.PHONE_MAKE_CALL.ordinal(), R.id.phone_make_calls);
        this.idByType.put(ActionType.PHONE_USE_KEYPAD.ordinal(), R.id.phone_use_keypad);
        this.idByType.put(ActionType.PHONE_CALL_LOGS.ordinal(), R.id.phone_view_log);
        this.idByType.put(ActionType.SMS_COMPOSE.ordinal(), R.id.sms_compose);
        this.idByType.put(ActionType.SMS_SEND_TO.ordinal(), R.id.sms_send_message);
        this.idByType.put(ActionType.VIBER_TO.ordinal(), R.id.oot_viber);
        this.idByType.put(ActionType.WHAT_APPS_TO.ordinal(), R.id.oot_whatsapp);
        // i walks items, so i is also the ActionType ordinal used as the key into idByType.
        while (i < this.items.size()) {
            View view = findViewById(this.idByType.get(i));
            view.setOnClickListener(this.clickListener);
            view.setOnLongClickListener(this.longClickListener);
            // views keeps the same order as items, so views.get(i) pairs with items.get(i).
            this.views.add(new ActionSlotView(this.context, view, this.items.get(i)));
            i++;
        }
    }
}
