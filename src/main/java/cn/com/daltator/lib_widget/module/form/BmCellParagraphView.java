/*
 * A cell showing a title and content text above a bottom divider, inflated from a layout and
 * styled from XML attributes. init must read attributes into the fields before inflating and
 * looking up the three child views, because intiView then applies those fields to the views. A
 * field left at its starting value, 0 (or -1 for line height), means the layout's own styling is
 * kept. After construction, the getters and setters read and write the two text views directly.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;

public class BmCellParagraphView extends BaseBMView {

    private TextView titleView;
    private TextView contentView;
    private View lineView;

    private CharSequence title;
    private int titleColor;
    private int titleSize;
    private CharSequence content;
    private int contentColor;
    private int contentSize;
    private int lineBg;
    private int lineHeight;
    private int linePaddingLeft;
    private int linePaddingRight;

    public BmCellParagraphView(Context context) {
        super(context);
        init(null);
    }

    public BmCellParagraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //////////////////此处务必调用
        init(attrs);
    }



    protected void init(AttributeSet attrs) {
        getInitData(attrs);
        // Attaching to this view puts the layout's children under it, so the findViewById calls
        // below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bm_cell_paragraph, this, true);
        lineView = findViewById(R.id.line_bottom);
        titleView = (TextView) findViewById(R.id.txt_title);
        contentView = (TextView) findViewById(R.id.txt_content);
        intiView();
    }

    private void getInitData(AttributeSet attrs) {
        if (attrs != null) {
            // Only attributes actually present in the XML are visited through
            // getIndexCount/getIndex, so an omitted attribute leaves its field at 0 instead of
            // taking the fallback passed to getColor or getDimensionPixelSize.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BmCellParagraphView);
            final int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = ta.getIndex(i);
                if (index == R.styleable.BmCellParagraphView_cell_paragraph_txt_title) {
                    title = ta.getText(index);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_title_color) {
                    titleColor = ta.getColor(index, Color.parseColor("#666666"));
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_title_size) {
                    // Dimensions come back already converted to whole pixels, which is why they
                    // are later applied with COMPLEX_UNIT_PX.
                    titleSize = ta.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_txt_content) {
                    content = ta.getText(index);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_content_color) {
                    contentColor = ta.getColor(index, Color.parseColor("#333333"));
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_content_size) {
                    contentSize = ta.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_line_color) {
                    lineBg = ta.getColor(index, Color.parseColor("#E5E5E5"));
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_line_height) {
                    lineHeight = ta.getDimensionPixelSize(index, -1);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_line_paddingleft) {
                    linePaddingLeft = ta.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.BmCellParagraphView_cell_paragraph_line_paddingright) {
                    linePaddingRight = ta.getDimensionPixelSize(index, 0);
                }
            }
            // The TypedArray is released only after every attribute has been copied into a field.
            ta.recycle();
        }
    }

    private void intiView() {
        //标题
        titleView.setText(title);
        contentView.setText(content);

        if (titleSize > 0) {
            // The size is in pixels already; for example 14sp at a density of 2 arrives as 28 and
            // is set as 28px, so it is not scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        if (contentSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }

        // A color of 0 counts as unset, so the layout's color is kept; the same rule holds for the
        // content and line colors.
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }

        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }


        if (lineBg != 0) {
            lineView.setBackgroundColor(lineBg);
        }

        if (lineHeight > 0) {
            // The existing layout params are modified in place and set back so the new height
            // takes effect.
            ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
            layoutParams.height = lineHeight;
            lineView.setLayoutParams(layoutParams);
        }

        if (linePaddingLeft > 0) {
            // This cast needs the divider's parent to be a LinearLayout; any other parent throws a
            // ClassCastException. Left and right margins are set independently, so either can be
            // given alone.
            LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            lineLayoutParams.leftMargin = linePaddingLeft;
            lineView.setLayoutParams(lineLayoutParams);
        }

        if (linePaddingRight > 0) {
            LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            lineLayoutParams.rightMargin = linePaddingRight;
            lineView.setLayoutParams(lineLayoutParams);
        }
    }

    public String getContentText() {
        // Returns whatever the content view holds now, whether it came from XML or from
        // setContentText.
        return contentView.getText().toString();
    }

    public void setContentText(String value){
        contentView.setText(value);
    }

    public String getTitleText(){
        return titleView.getText().toString();
    }

    public void setTitleText(String value){
        titleView.setText(value);
    }
}
