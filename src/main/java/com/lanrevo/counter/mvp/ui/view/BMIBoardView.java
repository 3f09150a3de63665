/*
 * Draws a half-circle gauge with colored wedges across the top half, big and small tick marks with
 * numeric labels, a triangular pointer and the current value as text. The constructor reads styled
 * attributes, and init derives radii, tick angles, labels and paints from them. onMeasure sizes
 * the view and re-centers it horizontally, and onDraw paints everything from those fields. Angles
 * follow the Canvas convention, with 0 at the right and growing clockwise, so the dial runs from
 * -180 (left) through -90 (top) to 0 (right). setRealTimeValue stores a new value and pointer
 * angle and requests a redraw, and fixed thresholds at 18.5, 24 and 28 pick the pointer color.
 */
package com.lanrevo.counter.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.evlavo.basicdemo.R;

public class BMIBoardView extends View {

    final String TAG = "BMIBoardView";

    /**
     * Size in pixels: init seeds it from the radius and padding, and onMeasure overrides it from
     * the measure specs.
     */
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Dial center in pixels: both start at half the initial width, and only mCenterX is refreshed
     * in onMeasure, so mCenterY keeps the value from init.
     */
    private float mCenterX;
    private float mCenterY;
    private Paint mPaintScale;
    private Paint mPaintScaleText;
    private Paint mCurPaintValue;
    private Paint mPaintValue;
    private Paint mPaintCirclePointer;
    private Paint mPaintValueBackground;

    private int mViewColor_blue, mViewColor_green, mViewColor_orange,mViewColor_red;
    private Paint mPaintBlue, mPaintGreen, mPaintOrange, mPaintRed,mPaintWhite,mPaintRibbon;

    private RectF mRectRibbon;
    private int mRibbonWidth;
    private SweepGradient mSweepGradient;
    private int[] color = new int[7];
    /**
     * Pointer direction in canvas degrees, derived from mRealTimeValue by getAngleFromResult; -180
     * points left and 0 points right.
     */
    private float initAngle;

    /**
     * 刻度文案
     */
    private int mScaleTextSize;
    private String mUnitText = "";

    private int mUnitTextSize;
    private Rect mRectScaleText;

    private int mRadius;
    /**
     * The dial starts at -180 and sweeps 180 degrees clockwise, covering the upper half of the
     * circle.
     */
    private int mStartAngle;
    private int mSweepAngle;
    /**
     * 结果值
     */
    private float mRealTimeValue = 0.0F;

    /**
     * 刻度最小最大值
     */
    private int mMinValue;
    private int mMaxValue;

    /**
     * 小刻度个数
     */
    private int mSmallScaleCount;
    private float mSmallScaleAngle;
    private int mSmallScaleRadius;

    /**
     * 大刻度个数
     */
    private int mBigScaleRadius;
    private int mBigSliceCount;
    private float mBigScaleAngle;

    /**
     * 数字刻度参数
     */
    private int mNumScaleRadius;
    /**
     * One label per big tick, so it holds mBigSliceCount + 1 entries.
     */
    private String[] mGraduations;

    /**
     * 在1个等级的大刻度中有几个小刻度
     */
    private int mScaleCountInOneBigScale;
    /**
     * 刻度颜色
     */
    private int mScaleColor;

    private int mCircleRadius;
    private int mValueTextSize;
    private int mPointerRadius;

    private Path path;

    public BMIBoardView(Context context) {
        this(context, null);
    }

    public BMIBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and style 0, so every default below
     * applies to them.
     */
    public BMIBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the styleable array, so the indices must match the
        // declaration order of R.styleable.BMIBoardView; absent attributes fall back to defaults
        // such as an 80dp radius and a 0..150 range.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BMIBoardView, defStyleAttr, 0);
        mRadius = ta.getDimensionPixelSize(1, dpToPx(80));
        mBigSliceCount = ta.getInteger(0, 5);
        mScaleCountInOneBigScale = ta.getInteger(7, 5);
        // 刻度颜色
        mScaleColor = ta.getColor(5, Color.WHITE);
        mScaleTextSize = ta.getDimensionPixelSize(6, spToPx(12));
        // May be null when the attribute is unset; onDraw checks it with TextUtils.isEmpty before
        // appending it.
        mUnitText = ta.getString(8);
        mUnitTextSize = ta.getDimensionPixelSize(9, spToPx(14));

        mMinValue = ta.getInteger(3, 0);
        mMaxValue = ta.getInteger(2, 150);

        mRibbonWidth = ta.getDimensionPixelSize(4, 0);

        ta.recycle();

        init();
    }

    private void init() {
        mStartAngle = -180;
        mSweepAngle = 180;
        // Integer division comes first: a 240px radius gives 240 / 3 * 2 = 160px here and 240 / 17
        // = 14px for mCircleRadius.
        mPointerRadius = mRadius / 3 * 2;
        mCircleRadius = mRadius / 17;

        //小刻度半径
        mSmallScaleRadius = mRadius - dpToPx(10);
        //大刻度半径
        mBigScaleRadius = mRadius - dpToPx(18);
        mNumScaleRadius = mRadius - dpToPx(20);

        // With the defaults, 5 slices of 5 give 25 small steps, 36 degrees per big slice and 7.2
        // degrees per small step.
        mSmallScaleCount = mBigSliceCount * mScaleCountInOneBigScale;
        mBigScaleAngle = mSweepAngle * 1.0F / mBigSliceCount;
        mSmallScaleAngle = mBigScaleAngle / mScaleCountInOneBigScale;

        // Needs mBigSliceCount, mMinValue and mMaxValue, which the constructor sets before calling
        // init.
        mGraduations = getMeasureNumbers();

        // The width fits the full circle plus padding and 4dp; the height starts equal, but
        // onMeasure replaces it for any height spec that is not EXACTLY.
        mViewWidth = getPaddingLeft() + mRadius * 2 + getPaddingRight() + dpToPx(4);
        mViewHeight = mViewWidth;
        // The centre starts from the computed width, padding included, and onMeasure recalculates
        // the horizontal centre from the measured width.
        mCenterX = mViewWidth / 2.0F;
        mCenterY = mViewWidth / 2.0F;

        mPaintScale = new Paint();
        mPaintScale.setAntiAlias(true);
        mPaintScale.setColor(mScaleColor);
        mPaintScale.setStyle(Style.STROKE);
        mPaintScale.setStrokeCap(Cap.ROUND);

        mPaintScaleText = new Paint();
        mPaintScaleText.setAntiAlias(true);
        mPaintScaleText.setColor(mScaleColor);
        mPaintScaleText.setStyle(Style.STROKE);

        mPaintValueBackground = new Paint();
        mPaintValueBackground.setColor(0xfff5f5f9);
        mPaintValueBackground.setAntiAlias(true);

        mCurPaintValue = new Paint();
        mCurPaintValue.setTextAlign(Align.CENTER);
        mCurPaintValue.setTextSize(spToPx(28));
        mCurPaintValue.setAntiAlias(true);
        mCurPaintValue.setColor(Color.BLACK);

        mPaintCirclePointer = new Paint();
        mPaintCirclePointer.setAntiAlias(true);

        mRectScaleText = new Rect();
        path = new Path();

        mPaintValue = new Paint();
        mPaintValue.setAntiAlias(true);
        mPaintValue.setStyle(Style.STROKE);
        mPaintValue.setTextAlign(Align.CENTER);
        mPaintValue.setTextSize(mUnitTextSize);

        // With mRealTimeValue still 0 and the default 0..150 range this gives -180, so the pointer
        // starts out pointing left.
        initAngle = getAngleFromResult(mRealTimeValue);
        /**
         * 标尺
         */
        mViewColor_blue = getResources().getColor(com.lanrevo.computer.R.color.color_light_purple);
        mViewColor_green = getResources().getColor(com.lanrevo.computer.R.color.color_green);
        mViewColor_orange = getResources().getColor(com.lanrevo.computer.R.color.color_orange);
        mViewColor_red = getResources().getColor(com.lanrevo.computer.R.color.color_light_red);

        /**
         * 表盘各环形区域颜色
         */
        mPaintBlue = new Paint();
        mPaintBlue.setAntiAlias(true);
        mPaintBlue.setColor(mViewColor_blue);

        mPaintGreen = new Paint();
        mPaintGreen.setAntiAlias(true);
        mPaintGreen.setColor(mViewColor_green);

        mPaintOrange = new Paint();
        mPaintOrange.setAntiAlias(true);
        mPaintOrange.setColor(mViewColor_orange);

        mPaintRed = new Paint();
        mPaintRed.setAntiAlias(true);
        mPaintRed.setColor(mViewColor_red);

        mPaintWhite = new Paint();
        mPaintWhite.setAntiAlias(true);
        mPaintWhite.setColor(Color.WHITE);

        color[0] = mViewColor_red;
        color[1] = mViewColor_red;
        color[2] = mViewColor_blue;
        color[3] = mViewColor_blue;
        color[4] = mViewColor_green;
        color[5] = mViewColor_orange;
        color[6] = mViewColor_red;

        mPaintRibbon = new Paint();
        mPaintRibbon.setAntiAlias(true);
        mPaintRibbon.setStyle(Style.STROKE);
        mPaintRibbon.setStrokeWidth(mRibbonWidth);
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, color, null);
        mPaintRibbon.setShader(mSweepGradient);
        if (mRibbonWidth > 0) {
            int r = mRadius - mRibbonWidth / 2 + dpToPx(1);
            mRectRibbon = new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
        }

    }

    /**
     * The first and last labels are exactly mMinValue and mMaxValue, so truncation in the middle
     * labels never shifts the ends; for 0..100 with 3 slices the labels are 0, 33, 66, 100.
     */
    private String[] getMeasureNumbers() {
        String[] result = new String[mBigSliceCount + 1];
        for (int i = 0; i <= mBigSliceCount; i++) {
            if (i == 0) {
                result[i] = String.valueOf(mMinValue);
            } else if (i == mBigSliceCount) {
                result[i] = String.valueOf(mMaxValue);
            } else {
                // Middle labels use integer division and count from mMinValue. With
                // 0..150 and 5 slices the labels are 0, 30, 60, 90, 120, 150.
                result[i] = String.valueOf(mMinValue + (mMaxValue - mMinValue) / mBigSliceCount * i);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the spec width, AT_MOST clamps the computed width, and UNSPECIFIED keeps
        // the width from init.
        if (modeWidth == MeasureSpec.EXACTLY) {
            mViewWidth = sizeWidth;
        }
        if (modeWidth == MeasureSpec.AT_MOST) {
            mViewWidth = Math.min(mViewWidth, sizeWidth);
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            mViewHeight = sizeHeight;
        } else {
            // The endpoints at -180 and 0 lie on the center's horizontal line, so h1 and h2 come
            // out 0 and the space below the center is mCircleRadius plus 27dp; at density 3 with a
            // 240px radius that is 14 + 6 + 75 = 95, giving a height of 240 + 95 + 12 plus
            // vertical padding.
            float[] startPoint = getCoordinatePoint(mRadius, mStartAngle);
            float[] endPoint = getCoordinatePoint(mRadius, mStartAngle + mSweepAngle);
            float h1 = Math.abs(startPoint[1]) - mCenterY;
            float h2 = Math.abs(endPoint[1]) - mCenterY;
            float min = Math.max(Math.max(h1, h2), (mCircleRadius + dpToPx(2)) + dpToPx(25));
            mViewHeight = (int) (mRadius + min + getPaddingTop() + getPaddingBottom() + dpToPx(2) * 2);
            if (modeHeight == MeasureSpec.AT_MOST) {
                mViewHeight = Math.min(mViewHeight, sizeHeight);
            }
        }

        // Only the horizontal center follows the measured width; the vertical center stays at
        // init's value.
        mCenterX = mViewWidth / 2.0F;
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        /**
         * 绘制表盘
         */
        int r=mRadius+1;
        // The wedges use fixed angles that are independent of mMinValue, mMaxValue and the color
        // thresholds: blue runs from -190 to -114, green to -94, orange to -80 and red to +10, so
        // together they extend 10 degrees past each end of the dial.
        RectF rectF1 = new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
        canvas.drawArc(rectF1, -180 - 10, 76, true, mPaintBlue);
        canvas.drawArc(rectF1, -180 + 66, 20, true, mPaintGreen);
        canvas.drawArc(rectF1, -180 + 86, 14, true, mPaintOrange);
        canvas.drawArc(rectF1, -180 + 100, 90, true, mPaintRed);

        float v = mRadius * 0.6F;
        // The white arc uses the default fill style without the center, so it fills the region
        // between a 0.6-radius arc from -200 to +10 and its chord, covering the inner part of the
        // wedges and leaving a colored band.
        RectF rectF2 = new RectF(mCenterX - v, mCenterY - v, mCenterX + v, mCenterY + v);
        /**
         * 绘制白色圆弧覆盖表盘
         */
        canvas.drawArc(rectF2, -180 - 20, 210, false, mPaintWhite);

        mPaintScale.setStrokeWidth(dpToPx(2));
        // Big ticks run inward from mRadius to mBigScaleRadius; with the defaults there are 6 of
        // them, at -180, -144, -108, -72, -36 and 0.
        for (int i = 0; i <= mBigSliceCount; i++) {
            float angel = mStartAngle + mBigScaleAngle * i;
            float[] startPoint = getCoordinatePoint(mRadius, angel);
            float[] endPoint = getCoordinatePoint(mBigScaleRadius, angel);
            canvas.drawLine(startPoint[0], startPoint[1], endPoint[0], endPoint[1], mPaintScale);

            mPaintScaleText.setTextSize(mScaleTextSize);
            String text = mGraduations[i];
            mPaintScaleText.getTextBounds(text, 0, text.length(), mRectScaleText);
            // Java's % keeps the sign, so negative angles stay negative: with the defaults only
            // the 0-degree tick is right-aligned, -180 falls through to centered, and the 135..215
            // branch is reached only by positive angles.
            angel = angel % 360;
            if (angel > 135 && angel < 215) {
                mPaintScaleText.setTextAlign(Align.LEFT);
            } else if (angel >= 0 && angel < 45 || angel > 325 && angel <= 360) {
                mPaintScaleText.setTextAlign(Align.RIGHT);
            } else {
                mPaintScaleText.setTextAlign(Align.CENTER);
            }

            float[] valueTextPoint = getCoordinatePoint(mNumScaleRadius,
                    mStartAngle + mBigScaleAngle * i);
            // Middle labels drop a full text height below the computed point, moving them inward
            // toward the center; the end labels, which lie on the horizontal line, drop only half
            // a height.
            if (i != 0 && i != mBigSliceCount) {
                canvas.drawText(text, valueTextPoint[0], valueTextPoint[1] + mRectScaleText.height(),
                        mPaintScaleText);
            } else {
                canvas.drawText(text, valueTextPoint[0],
                        valueTextPoint[1] + mRectScaleText.height() / 2, mPaintScaleText);
            }
        }

        mPaintScale.setStrokeWidth(dpToPx(1));
        // Indices that are multiples of mScaleCountInOneBigScale are skipped because a big tick
        // already sits at that angle; with the defaults 20 of the 25 indices draw a tick 10dp
        // deep, versus 18dp for big ticks.
        for (int i = 0; i < mSmallScaleCount; i++) {
            if (i % mScaleCountInOneBigScale != 0) {
                float angel = mStartAngle + mSmallScaleAngle * i;
                float[] startPoint = getCoordinatePoint(mRadius, angel);
                float[] endPoint = getCoordinatePoint(mSmallScaleRadius, angel);
                mPaintScale.setStrokeWidth(dpToPx(1));
                canvas.drawLine(startPoint[0], startPoint[1], endPoint[0], endPoint[1], mPaintScale);
            }
        }
        /**
         * 根据指标参考ui更改颜色
         */
        if (mRealTimeValue < 18.5) {
            // The value paint and the pointer both take the band color, and the ranges are
            // half-open, so exactly 18.5 is green, 24 orange and 28 red; NaN fails every
            // comparison and ends in red.
            mPaintValue.setColor(mViewColor_blue);
            mPaintCirclePointer.setColor(mViewColor_blue);
        } else if (mRealTimeValue >= 18.5 && mRealTimeValue < 24f) {
            mPaintValue.setColor(mViewColor_green);
            mPaintCirclePointer.setColor(mViewColor_green);
        } else if (mRealTimeValue >= 24f && mRealTimeValue < 28f) {
            mPaintValue.setColor(mViewColor_orange);
            mPaintCirclePointer.setColor(mViewColor_orange);
        } else {
            mPaintValue.setColor(mViewColor_red);
            mPaintCirclePointer.setColor(mViewColor_red);
        }

        //画出三角形指针
        path.reset();
        // The base corners of the triangle lie mCircleRadius / 2 from the center at right angles
        // to initAngle, and the tip lies mPointerRadius along it; path is reset because the same
        // instance is reused every frame.
        mPaintCirclePointer.setStyle(Style.FILL);
        float[] p1 = getCoordinatePoint(mCircleRadius / 2, initAngle + 90);
        path.moveTo(p1[0], p1[1]);
        float[] p2 = getCoordinatePoint(mCircleRadius / 2, initAngle - 90);
        path.lineTo(p2[0], p2[1]);
        float[] p3 = getCoordinatePoint(mPointerRadius, initAngle);
        path.lineTo(p3[0], p3[1]);
        path.close();
        canvas.drawPath(path, mPaintCirclePointer);

        /*圆中心弧形背景*/
        float center_x = mCenterX - mRadius * 0.4f;
        float center_y = mCenterY - mRadius * 0.4f;
        float center_x_2 = mCenterX + mRadius * 0.4f;
        float center_y_2 = mCenterY + mRadius * 0.4f;
        // This upper half-disc of radius 0.4 * mRadius is drawn after the pointer, so it hides the
        // pointer's base and only the part beyond it stays visible; the value text is then drawn
        // on top.
        RectF rectF4 = new RectF(center_x, center_y, center_x_2, center_y_2);
        canvas.drawArc(rectF4, -180, 180, true, mPaintValueBackground);


        /**
         * 中间文本
         */
        if (TextUtils.isEmpty(mUnitText)) {
            // The text is centered on mCenterX with its baseline 10sp above the center, and the
            // unit, when set, follows after a space.
            canvas.drawText(trimFloat(mRealTimeValue), mCenterX,
                    mCenterY - (spToPx(10)), mCurPaintValue);
        } else {
            canvas.drawText(trimFloat(mRealTimeValue)  + " " + mUnitText, mCenterX,
                    mCenterY - (spToPx(10)), mCurPaintValue);
        }
    }

    /**
     * Uses the current display density and truncates toward zero, e.g. 10dp at density 2.75 gives
     * 27px.
     */
    private int dpToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private int spToPx(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * 根据半径和角度计算出坐标的坐标Point
     *
     * @param radius   半径
     * @param cirAngle 圆心角
     * @return float[] 长度为2, [0] = x, [1] = y
     */
    public float[] getCoordinatePoint(int radius, float cirAngle) {
        // Every branch reduces to x = mCenterX + radius * cos(angle) and y = mCenterY + radius *
        // sin(angle), with the later branches reaching it by reflecting the angle. Because y grows
        // downward, negative angles land above the center, e.g. -90 gives (mCenterX, mCenterY -
        // radius).
        float[] point = new float[2];

        double arcAngle = Math.toRadians(cirAngle); // 将角度转换为弧度
        if (cirAngle < 90) {
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (cirAngle == 90) {
            point[0] = mCenterX;
            point[1] = mCenterY + radius;
        } else if (cirAngle > 90 && cirAngle < 180) {
            arcAngle = (180 - cirAngle) * Math.PI / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (cirAngle == 180) {
            point[0] = mCenterX - radius;
            point[1] = mCenterY;
        } else if (cirAngle > 180 && cirAngle < 270) {
            arcAngle = (cirAngle - 180) * Math.PI / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        } else if (cirAngle == 270) {
            point[0] = mCenterX;
            point[1] = mCenterY - radius;
        } else {
            arcAngle = (360 - cirAngle) * Math.PI / 180.0;
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        }
        // Logs every point at error level, and onDraw calls this 61 times per frame with the
        // defaults.
        Log.e("getCoordinatePoint", "radius=" + radius + ",cirAngle=" +
                cirAngle + ",point[0]=" + point[0] + ",point[1]=" + point[1]);
        return point;
    }

    /**
     * 根据结果来计算出圆弧的角度（根据比例计算）
     */
    private float getAngleFromResult(float result) {
        // Maps the value linearly onto the dial: with 0..150, a value of 75 gives 180 * 75 / 150 -
        // 180 = -90, straight up. Values below mMinValue give angles before -180, and equal min
        // and max make the float division yield infinity or NaN instead of throwing.
        if (result > mMaxValue) {
            return 360;
        }
        return mSweepAngle * (result - mMinValue) / (mMaxValue - mMinValue) + mStartAngle;
    }


    public static String trimFloat(float value) {
        // Math.round returns an int, so whole values print without a decimal point (22.0 gives
        // "22"), while 22.5 rounds to 23, differs from it and prints as "22.5".
        if (Math.round(value) - value == 0) {
            return String.valueOf((long)value);
        }
        return String.valueOf(value);
    }
    public float getRealTimeValue() {
        return mRealTimeValue;
    }
    /**
     * 设置实时值，超过最大值时忽略
     */
    public void setRealTimeValue(float data) {
        // Values above mMaxValue are dropped, keeping the previous value and pointer, so
        // getAngleFromResult's 360 case is never reached from here; values below mMinValue are
        // accepted.
        if (data > mMaxValue) {
            return;
        }
        mRealTimeValue = data;

        // onDraw reads initAngle for the pointer and mRealTimeValue for the text and color, so
        // both must change together before invalidate schedules the redraw.
        initAngle = getAngleFromResult(data);
        invalidate();
    }
}
