/*
 * Feeds a RecyclerView from one list whose meaning is fixed by the viewType chosen at
 * construction: 0 shows images for Integer items loaded through Glide, 1 and 3 show account
 * summaries with a minus or plus amount, 2 shows bill entries with account text, and any other
 * value shows detail entries. onCreateViewHolder inflates the layout for that viewType, looks up
 * the child views once and attaches click and long-click handlers. onBindViewHolder then casts the
 * holder and the item at each position to the matching types and fills in text, colors and icons.
 * Amounts are divided by 100 and shown with two decimals. The items list is read by every method,
 * a null list shows zero rows, and onViewRecycled does extra Glide work only for image rows.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.google.gson.Gson;

import com.example.simplecalculate.data.AccountSummary;

import enums.CategoryHelper;
import detail.DetailViewHolder;
import detail.IncomeViewHolder;
import e1.h_2;
import e1.v_2;
import editor.ExpressionEditor;
import timber.log.Timber;
import app.ui.report.BillViewHolder;
import app.ui.report.EntryData;
import app.ui.report.LongClickHandler;
import app.ui.report.SummaryViewHolder;
import util.ViewUtils;
import widget.TextColorHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;

// One adapter for several lists; viewType picks the row layout and how items are bound.
public final class RecordAdapter extends RecyclerView.Adapter {
    public Object extra;
    /**
     * Fixed for the adapter's lifetime and used in every callback instead of the per-position view
     * type. 0 gives image rows, 1 summaries with a minus sign, 2 bill rows and 3 summaries with a
     * plus sign; anything else gives detail rows.
     */
    public final int viewType;
    /**
     * Raw list whose element type must match viewType: Integer for 0, AccountSummary for 1 and 3,
     * and EntryData for 2 and the rest. A wrong type fails with ClassCastException when bound, and
     * only viewType 0 catches it. Null counts as empty. Assigning a new list does not redraw any
     * rows on its own.
     */
    public List items;

    /**
     * Leaves items null, so getItemCount reports 0 until items is assigned.
     */
    public RecordAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Every viewType counts the same way: the size of items, or 0 when items is null, so the count
     * never throws on an unset list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                List list = this.items;
                return list == null ? 0 : list.size();
            }
            case 1: {
                List list = this.items;
                return list == null ? 0 : list.size();
            }
            case 2: {
                List list = this.items;
                return list == null ? 0 : list.size();
            }
            case 3: {
                List list = this.items;
                return list == null ? 0 : list.size();
            }
            default: {
                List list = this.items;
                return list == null ? 0 : list.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Chooses the binding by the adapter's viewType, not by the holder's class, so the holder
        // must be the type that onCreateViewHolder built for the same viewType.
        switch (this.viewType) {
            case 0: {
                ImageViewHolder holder = (ImageViewHolder) viewHolder;
                ImageView imageView = holder.imageView;
                // Sets the image view's bounds to zero before a new load is started into it.
                imageView.layout(0, 0, 0, 0);
                // The whole request chain, including the cast of the item to Integer, sits inside
                // try. Any exception, even one from a wrong item type, is printed and the row gets
                // no new image. The click listener below is attached either way.
                try {
                    n_2 requestManager = com.bumptech.glide.b_2.e(holder.itemView.getContext());
                    Integer imageRes = (Integer) this.items.get(position);
                    // Builds a Drawable request for the item value and passes 720 and 1280 to g
                    // before the two further calls below. Each call returns the builder, which is
                    // why the result is cast back to l_2 every time.
                    l_2 request = (l_2) ((l_2) new l_2(requestManager.a, requestManager, Drawable.class, requestManager.b).x(imageRes).m()).g(720, 1280);
                    l_2 croppedRequest = (l_2) request.o(e1.n_2.c, new h_2());
                    ((l_2) croppedRequest.i(e1.n_2.a, new v_2(), true)).v(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other row kinds, this click listener is created anew on every bind
                // rather than once in onCreateViewHolder. It passes 0 where the other kinds pass
                // 4, 5, 7 or 8.
                imageView.setOnClickListener(new ClickDispatcher(this, 0, holder));
                return;
            }
            case 1: {
                SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
                // Items for viewType 1 must be AccountSummary objects.
                AccountSummary summary = (AccountSummary) this.items.get(position);
                // Amounts are in hundredths: amount 1234 becomes 12.34, so the row shows -12.34.
                // The pattern #0.00 keeps one leading zero, so amount 5 shows -0.05.
                String value = "-" + new DecimalFormat("#0.00").format(summary.amount / 100.0);
                holder.valueView.setText(value);
                // The title is a string resource whose placeholders are filled with the summary
                // name.
                String title = AppFormats.fillPlaceholders(holder.itemView.getContext().getString(2131886468), summary.name);
                holder.titleView.setText(title);
                return;
            }
            case 2: {
                BillViewHolder holder = (BillViewHolder) viewHolder;
                // Most entry fields are shown as they are; only amount, currency and type are
                // interpreted.
                EntryData entry = (EntryData) this.items.get(position);
                holder.titleView.setText(entry.title);
                NumberFormat format = new DecimalFormat("#0.00");
                StringBuilder builder = new StringBuilder();
                // currency holds an integer code as text. Integer.parseInt throws
                // NumberFormatException for anything else, and nothing in this method catches it.
                int billCode = Integer.parseInt(entry.currency);
                // codes 1 and from 100 up are shown with a minus sign
                String amountText = builder.append(billCode == 0 || billCode != 1 && billCode < 100 ? "" : "-")
                        .append(format.format(entry.amount / 100.0)).toString();
                // Example: code 3 with amount 250000 gives 2500.00 with no sign, while code 105
                // gives -2500.00. ExpressionEditor then formats this text with a comma as the
                // separator.
                holder.amountView.setText(ExpressionEditor.formatWithSeparator(holder.rootView.getContext(), amountText, ","));
                // 0 is View.VISIBLE and 8 is View.GONE, so an empty category removes the label
                // from the layout instead of leaving a blank gap.
                holder.categoryView.setVisibility(ViewUtils.isNotEmpty(entry.category) ? 0 : 8);
                holder.categoryView.setText(entry.category);
                holder.noteView.setText(entry.note);
                holder.accountView.setText(entry.account);
                holder.dateView.setText(entry.date);
                // Maps entry.type through CategoryHelper to one of eight color schemes. Each
                // scheme sets the row background, tints the account and amount text with one color
                // resource, and applies that color as a filter on the icon. A result outside 0 to
                // 7 changes nothing, so a recycled holder keeps the scheme of the item it showed
                // before.
                switch (CategoryHelper.resolve(entry.type)) {
                    case 0: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230840));
                        TextColorHelper.apply(holder.rootView, 2131099932, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099932, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099932));
                        break;
                    }
                    case 1: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230852));
                        TextColorHelper.apply(holder.rootView, 2131099941, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099941, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099941));
                        break;
                    }
                    case 2: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230832));
                        TextColorHelper.apply(holder.rootView, 2131099928, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099928, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099928));
                        break;
                    }
                    case 3: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230843));
                        TextColorHelper.apply(holder.rootView, 2131099934, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099934, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099934));
                        break;
                    }
                    case 4: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230856));
                        TextColorHelper.apply(holder.rootView, 2131099943, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099943, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099943));
                        break;
                    }
                    case 5: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230846));
                        TextColorHelper.apply(holder.rootView, 2131099936, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099936, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099936));
                        break;
                    }
                    case 6: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230849));
                        TextColorHelper.apply(holder.rootView, 2131099938, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099938, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099938));
                        break;
                    }
                    case 7: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230835));
                        TextColorHelper.apply(holder.rootView, 2131099930, holder.accountView);
                        TextColorHelper.apply(holder.rootView, 2131099930, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099930));
                        break;
                    }
                    default:
                        break;
                }
                // The icon comes from the currency code, not from entry.type. fromCode turns the
                // parsed code into a bill type, and a result of 0 means the code is unknown.
                int billType = CategoryHelper.fromCode(Integer.parseInt(entry.currency));
                if (billType == 0) {
                    // An unknown code only logs its value, and the icon keeps whatever drawable
                    // the recycled holder showed last.
                    Timber.e("出现异常该账单类型不存在 无法解析:%s", new Object[]{Integer.parseInt(entry.currency)});
                } else {
                    // ImageView keeps its color filter when its drawable changes, so the tint set
                    // above also applies to the icon chosen here. Types 7 to 12, 13 to 20, 21 to
                    // 28 and 29 to 33 each share one drawable, while 2 to 5 and 34 each have their
                    // own. Anything else, such as 1, 6 or 35, falls to the default drawable.
                    switch (CategoryHelper.resolve(billType)) {
                        case 2: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231085));
                            break;
                        }
                        case 3: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230958));
                            break;
                        }
                        case 4: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231065));
                            break;
                        }
                        case 5: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231064));
                            break;
                        }
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230995));
                            break;
                        }
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230998));
                            break;
                        }
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230996));
                            break;
                        }
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230999));
                            break;
                        }
                        case 34: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230997));
                            break;
                        }
                        default: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231043));
                            break;
                        }
                    }
                }
                return;
            }
            case 3: {
                IncomeViewHolder holder = (IncomeViewHolder) viewHolder;
                AccountSummary summary = (AccountSummary) this.items.get(position);
                // Same as the minus summary row but with a plus sign and a different title string;
                // amount 1234 shows +12.34.
                String value = "+" + new DecimalFormat("#0.00").format(summary.amount / 100.0);
                holder.valueView.setText(value);
                String title = AppFormats.fillPlaceholders(holder.itemView.getContext().getString(2131886469), summary.name);
                holder.titleView.setText(title);
                return;
            }
            default: {
                // Any viewType other than 0 to 3 binds detail rows. These are like bill rows but
                // have no account field. The amount goes through ExpressionEditor.formatAmount
                // instead of the currency sign rule used above.
                DetailViewHolder holder = (DetailViewHolder) viewHolder;
                EntryData entry = (EntryData) this.items.get(position);
                holder.titleView.setText(entry.title);
                // Serializes the whole entry with a new Gson on each bind only to write it to the
                // debug log.
                Timber.d("onBindViewHolder格式化输出:%s", new Object[]{new Gson().toJson(entry)});
                holder.amountView.setText(ExpressionEditor.formatAmount(holder.itemView.getContext(), entry.amount, false));
                String[] categories = new String[]{entry.category};
                // Wraps the single category in an array for allNotEmpty. As in bill rows, the
                // label is shown (0) or gone (8).
                holder.categoryView.setVisibility(ViewUtils.allNotEmpty(categories) ? 0 : 8);
                holder.categoryView.setText(entry.category);
                holder.noteView.setText(entry.note);
                holder.dateView.setText(entry.date);
                // Uses the same eight color schemes as bill rows, but tints the note text where
                // bill rows tint the account text. Any other resolve result again leaves the
                // recycled holder's previous scheme in place.
                switch (CategoryHelper.resolve(entry.type)) {
                    case 0: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230840));
                        TextColorHelper.apply(holder.rootView, 2131099932, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099932, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099932));
                        break;
                    }
                    case 1: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230852));
                        TextColorHelper.apply(holder.rootView, 2131099941, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099941, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099941));
                        break;
                    }
                    case 2: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230832));
                        TextColorHelper.apply(holder.rootView, 2131099928, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099928, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099928));
                        break;
                    }
                    case 3: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230843));
                        TextColorHelper.apply(holder.rootView, 2131099934, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099934, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099934));
                        break;
                    }
                    case 4: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230856));
                        TextColorHelper.apply(holder.rootView, 2131099943, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099943, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099943));
                        break;
                    }
                    case 5: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230846));
                        TextColorHelper.apply(holder.rootView, 2131099936, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099936, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099936));
                        break;
                    }
                    case 6: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230849));
                        TextColorHelper.apply(holder.rootView, 2131099938, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099938, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099938));
                        break;
                    }
                    case 7: {
                        holder.backgroundView.setBackground(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230835));
                        TextColorHelper.apply(holder.rootView, 2131099930, holder.noteView);
                        TextColorHelper.apply(holder.rootView, 2131099930, holder.amountView);
                        holder.iconView.setColorFilter(ContextCompat.getColor(holder.rootView.getContext(), 2131099930));
                        break;
                    }
                    default:
                        break;
                }
                // Parses currency a second time, so non-numeric text throws here as well. An
                // unknown code only logs and leaves the previous icon.
                int billType = CategoryHelper.fromCode(Integer.parseInt(entry.currency));
                if (billType == 0) {
                    Timber.e("出现异常该账单类型不存在 无法解析:%s", Integer.parseInt(entry.currency));
                } else {
                    // Only types 2 to 5 get their own drawable here. Every other type, including 7
                    // to 34 which have grouped icons in bill rows, gets the default drawable.
                    switch (CategoryHelper.resolve(billType)) {
                        case 2: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231085));
                            break;
                        }
                        case 3: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131230958));
                            break;
                        }
                        case 4: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231065));
                            break;
                        }
                        case 5: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231064));
                            break;
                        }
                        default: {
                            holder.iconView.setImageDrawable(ContextCompat.getDrawable(holder.rootView.getContext(), 2131231043));
                            break;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored: the layout and holder class depend only on this.viewType,
        // so one adapter instance produces one row kind.
        switch (this.viewType) {
            case 0: {
                // Child views are looked up once here and stored in the holder, so binding never
                // calls findViewById.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493058, parent, false);
                ImageViewHolder holder = new ImageViewHolder(view);
                holder.imageView = (ImageView) view.findViewById(2131297378);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493045, parent, false);
                SummaryViewHolder holder = new SummaryViewHolder(view);
                holder.titleView = (TextView) view.findViewById(2131297269);
                holder.valueView = (TextView) view.findViewById(2131297271);
                // For summary, bill, income and detail rows, the click listener is attached once
                // per holder here, each with its own integer: 4, 5, 7 and 8.
                holder.itemView.setOnClickListener(new ClickDispatcher(this, 4, holder));
                return holder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493043, parent, false);
                BillViewHolder holder = new BillViewHolder(view);
                // rootView is stored because binding uses it for the context of every color and
                // drawable lookup and as the view passed to TextColorHelper.
                holder.rootView = view;
                holder.titleView = (TextView) view.findViewById(2131297353);
                holder.amountView = (TextView) view.findViewById(2131297357);
                holder.categoryView = (TextView) view.findViewById(2131297354);
                holder.noteView = (TextView) view.findViewById(2131297358);
                holder.accountView = (TextView) view.findViewById(2131297359);
                holder.dateView = (TextView) view.findViewById(2131297360);
                holder.iconView = (ImageView) view.findViewById(2131297355);
                holder.backgroundView = view.findViewById(2131297352);
                view.setOnClickListener(new ClickDispatcher(this, 5, holder));
                // Bill rows and detail rows also take long clicks; LongClickHandler receives 0
                // here and 1 for detail rows.
                view.setOnLongClickListener(new LongClickHandler(this, holder, 0));
                return holder;
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493051, parent, false);
                IncomeViewHolder holder = new IncomeViewHolder(view);
                holder.titleView = (TextView) view.findViewById(2131297296);
                holder.valueView = (TextView) view.findViewById(2131297298);
                holder.itemView.setOnClickListener(new ClickDispatcher(this, 7, holder));
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493049, parent, false);
                DetailViewHolder holder = new DetailViewHolder(view);
                // Same holder structure as bill rows, but this layout has no account view.
                holder.rootView = view;
                holder.dateView = (TextView) view.findViewById(2131297367);
                holder.titleView = (TextView) view.findViewById(2131297362);
                holder.amountView = (TextView) view.findViewById(2131297365);
                holder.categoryView = (TextView) view.findViewById(2131297363);
                holder.noteView = (TextView) view.findViewById(2131297366);
                holder.iconView = (ImageView) view.findViewById(2131297364);
                holder.backgroundView = view.findViewById(2131297361);
                view.setOnClickListener(new ClickDispatcher(this, 8, holder));
                view.setOnLongClickListener(new LongClickHandler(this, holder, 1));
                return holder;
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only image rows do work beyond the default recycling.
        switch (this.viewType) {
            case 0: {
                ImageViewHolder holder = (ImageViewHolder) viewHolder;
                super.onViewRecycled(holder);
                ImageView imageView = holder.imageView;
                // findViewById returns null when the layout lacks the id, and in that case the
                // Glide call is skipped.
                if (imageView != null) {
                    n_2 requestManager = com.bumptech.glide.b_2.e(holder.itemView.getContext());
                    // Passes the image view, wrapped in m_2, to the request manager obtained for
                    // the holder's context.
                    requestManager.k(new m_2(imageView));
                }
                return;
            }
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }

    /**
     * Sets both the row kind and the list at once. The list reference is kept as given, so later
     * changes to it reach the screen only after the RecyclerView is notified.
     */
    public RecordAdapter(List items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }
}
