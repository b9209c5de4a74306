/*
 * Binds chat adapters and a view holder directly, outside any activity and without a server, using
 * entities filled by hand. It covers a short function list, a trace icon list with a null entry, a
 * riddle with an empty ext and a goods row without a price. A RecyclerView with a linear layout
 * manager serves as the parent every holder is created in.
 */
package com.jd.lib.intelligentassistance.view.chat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.view.viewholder.GuessRiddleViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * Chat rows and the function pad bound as the chat binds them, with answers the stand-in server
 * does not send.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final RecyclerView parent = new RecyclerView(context);

	{
		// The instance initializer gives the parent a layout manager before any test creates
		// holders in it.
		parent.setLayoutManager(new LinearLayoutManager(context));
	}

	@Test
	public void functionPadShrinksToOnePageForFewFunctions() {
		// Nine functions give 2 pages and three give 1, so the page count follows the list size.
		ExtendFunctionPagerAdapter adapter = new ExtendFunctionPagerAdapter(null);
		adapter.setData(Collections.nCopies(9, new ExtendFunctionBean()));
		assertEquals(2, adapter.getCount());
		adapter.setData(Collections.nCopies(3, new ExtendFunctionBean()));
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void traceRowWithoutAnIconReportsItsOwnIndex() {
		TraceIconsAdapter adapter = new TraceIconsAdapter();
		ChatMessageDataEntity order = new ChatMessageDataEntity();
		// The second icon is null, and binding that position must still report index 1 to the
		// listener.
		order.setIcon(Arrays.asList("http://localhost/a.png", null));
		adapter.setMessage(order);
		// A one-element array lets the lambda record the clicked index, and -1 means no click
		// arrived.
		final int[] clicked = {-1};
		adapter.setListener((view, data, index, type) -> clicked[0] = index);
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
		// Only position 1, the one with the null icon, is bound before the click.
		adapter.onBindViewHolder(holder, 1);
		holder.itemView.performClick();
		assertEquals(1, clicked[0]);
	}

	@Test
	public void riddleWithoutPictureTypeTakesTheTemplateSize() {
		View root = LayoutInflater.from(context).inflate(R.layout.intelligent_assistan_guess_riddle_template, parent, false);
		ChatMessageDataEntity riddle = new ChatMessageDataEntity();
		// An empty ext object has no picture type, so the icon width falls back to the template's
		// image height dimension.
		riddle.setExt("{}");
		new GuessRiddleViewHolder(root).bind(riddle);
		assertEquals((int) context.getResources().getDimension(R.dimen.GuessRiddleImageHeight),
				root.findViewById(R.id.guessRiddleIcon).getLayoutParams().width);
	}

	@Test
	public void goodsRowWithoutAPriceShowsNoEarlierPrice() {
		ChatMessageDataEntity priced = new ChatMessageDataEntity();
		priced.setTitle2("99.50");
		ChatMessageDataEntity unpriced = new ChatMessageDataEntity();
		// Both rows are bound to the same holder, so binding the unpriced row after the priced one
		// must clear the 99.50 left in the price text.
		GoodsItemsAdapter adapter = new GoodsItemsAdapter(context, Arrays.asList(priced, unpriced), 3, 0);
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
		adapter.onBindViewHolder(holder, 0);
		adapter.onBindViewHolder(holder, 1);
		assertEquals("", ((TextView) holder.itemView.findViewById(R.id.price)).getText().toString());
	}
}
