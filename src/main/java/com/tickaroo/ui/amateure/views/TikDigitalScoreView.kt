/*
 * Shows a match score as a rounded panel: a main row with either two numbers around a separator or
 * a single title line, and an optional sub row below it. The public setScores overloads turn a
 * multi or simple scoreboard into one private setScores call. That call picks colours and which
 * views show from the match's active state, then fills or hides the sub row. setBackgroundColor
 * and setSubBackgroundColor share the radius field and reshape each other's corners, so the main
 * background must be set before the sub background. setSize rescales every child from fixed
 * standard dimensions.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.tickaroo.apimodel.ActiveState
import com.tickaroo.apimodel.IAbstractState
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.IScore
import com.tickaroo.apimodel.ISimpleScoreboard
import com.tickaroo.common.view.setAutoTextSize
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.ext.spToPx
import com.tickaroo.ui.ext.toPx

import kotlinx.android.synthetic.main.digital_score.view.*

import org.jetbrains.anko.backgroundDrawable

class TikDigitalScoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Corner radius in pixels, shared by both background shapes; set once in init.
     */
    private var radius: Float = 0.0f

    /**
     * defStyleRes is accepted here but not passed on; construction goes through the three-argument
     * constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : this(context, attrs, defStyleAttr)

    init {
        radius = 5.toPx(context).toFloat()

        // attachToRoot is true, so the layout's children become children of this view and the
        // synthetic properties such as score_left find them here.
        LayoutInflater.from(context).inflate(R.layout.digital_score, this, true)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    /**
     * Writing either side of a score row also shows that row's separator.
     */
    private fun setLeftScore(score: String?) {
        score_left.text = score
        score_separator.visibility = View.VISIBLE
    }

    private fun setRightScore(score: String?) {
        score_right.text = score
        score_separator.visibility = View.VISIBLE
    }

    private fun setLeftSubScore(score: String?) {
        score_sub_left.text = score
        score_sub_separator.visibility = View.VISIBLE
    }

    private fun setRightSubScore(score: String?) {
        score_sub_right.text = score
        score_sub_separator.visibility = View.VISIBLE
    }

    private fun setScores(leftScore: String?, rightScore: String?) {
        setLeftScore(leftScore)
        setRightScore(rightScore)
    }

    private fun setSubScores(leftScore: String?, rightScore: String?) {
        setLeftSubScore(leftScore)
        setRightSubScore(rightScore)
    }

    /**
     * Sets only the sub title text; the caller decides visibility.
     */
    private fun setSubScores(title: String) {
        score_sub_title.text = title
    }

    /**
     * Colours and main-row visibility come from the state, then the sub row is filled or hidden.
     * Only the first element of each score array is read.
     */
    private fun setScores(
        state: IAbstractState?,
        startsAt: Int,
        dateInsteadOfTime: Boolean,
        mainScores: Array<IScore>,
        gamestateScores: Array<IScore>? = null,
        disableSubScores: Boolean = false
    ) {

        // The sub row shows only if gamestateScores is non-null and non-empty and disableSubScores
        // is false. The simple-scoreboard path passes no gamestate scores, so this is false there.
        val hasSubScores = gamestateScores != null && gamestateScores.isNotEmpty() && !disableSubScores

        // A null state or null activestate falls through to the else branch.
        when (state?.activestate) {
            ActiveState.Pre -> {
                setStandardColors(hasSubScores)

                // startsAt is widened to Long for the date utilities; dateInsteadOfTime chooses
                // getDateOrTime over getTime.
                if (dateInsteadOfTime) {
                    score_title.text = TikAmateurDateUtils.getDateOrTime(startsAt.toLong())
                } else {
                    score_title.text = TikAmateurDateUtils.getTime(startsAt.toLong())
                }
                setScoreVisibility(false)
            }
            ActiveState.Running -> {
                setScoreVisibility(true)
                // The main background is rebuilt before the sub background, because
                // setSubBackgroundColor casts and reshapes the drawable set here.
                setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                if (hasSubScores) {
                    setSubBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                }

                setTextColor(ContextCompat.getColor(context, R.color.score_live))
                setSubTextColor(ContextCompat.getColor(context, R.color.textColor_light))
                // An empty mainScores array leaves both numbers null.
                setScores(mainScores.firstOrNull()?.score1, mainScores.firstOrNull()?.score2)
            }
            ActiveState.Post -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                if (hasSubScores) {
                    setSubBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                }

                setTextColor(ContextCompat.getColor(context, R.color.controller))
                setSubTextColor(ContextCompat.getColor(context, R.color.textColor_light))
                setScoreVisibility(true)
                setScores(mainScores.firstOrNull()?.score1, mainScores.firstOrNull()?.score2)
            }
            else -> {
                setStandardColors(hasSubScores)
                // For unknown or missing states the main row shows the first main score's title
                // instead of numbers.
                score_title.text = mainScores.firstOrNull()?.title
                setScoreVisibility(false)
            }
        }

        // A sub score with a null or empty title shows its two numbers. Otherwise only the title
        // shows, e.g. title "Pen." hides score1 and score2.
        if (hasSubScores) {
            // hasSubScores already ensures gamestateScores is non-null and non-empty.
            val score = gamestateScores!!.first()
            if (score.title.isNullOrEmpty()) {
                setSubScores(score.score1, score.score2)
                setSubScoreVisibility(true)
            } else {
                setSubScores(score.title!!)
                setSubScoreVisibility(false)
            }
            score_sub_container.visibility = View.VISIBLE
        } else {
            setSubScoreVisibility(false)
            // GONE removes the sub row from layout, so the panel shrinks to the main row.
            score_sub_container.visibility = View.GONE
        }
    }

    fun setScores(scoreboard: IMultiScoreboard, dateInsteadOfTime: Boolean = false, disableSubScores: Boolean = false) {

        setScores(
            state = scoreboard.state,
            startsAt = scoreboard.startsAt,
            dateInsteadOfTime = dateInsteadOfTime,
            mainScores = scoreboard.mainScores,
            gamestateScores = scoreboard.gamestateScores,
            disableSubScores = disableSubScores
        )
    }

    /**
     * The single main score is wrapped in a one-element array, and the sub row stays hidden.
     */
    fun setScores(scoreboard: ISimpleScoreboard, dateInsteadOfTime: Boolean = false) {

        setScores(
            state = scoreboard.state,
            startsAt = scoreboard.startsAt,
            dateInsteadOfTime = dateInsteadOfTime,
            mainScores = arrayOf(scoreboard.mainScore)
        )
    }

    /**
     * The light scheme for Pre and unknown states. The main background is again set before the sub
     * one.
     */
    private fun setStandardColors(hasSubScore: Boolean) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        if (hasSubScore) {
            setSubBackgroundColor(ContextCompat.getColor(context, R.color.grey_light))
        }
        setTextColor(ContextCompat.getColor(context, R.color.textColor_content))
        setSubTextColor(ContextCompat.getColor(context, R.color.grey_dark))
    }

    /**
     * Title and numbers are mutually exclusive: true shows left, right and separator and hides the
     * title; false does the reverse.
     */
    private fun setScoreVisibility(isScoreVisible: Boolean) {
        score_title.visibility = if (isScoreVisible) View.GONE else View.VISIBLE
        score_left.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
        score_right.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
        score_separator.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
    }

    /**
     * Same exclusive switch for the sub row's title and numbers.
     */
    private fun setSubScoreVisibility(isScoreVisible: Boolean) {
        score_sub_title.visibility = if (isScoreVisible) View.GONE else View.VISIBLE
        score_sub_left.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
        score_sub_right.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
        score_sub_separator.visibility = if (isScoreVisible) View.VISIBLE else View.GONE
    }

    /**
     * Overrides View.setBackgroundColor, so any call, including the class's own, paints
     * digital_score_container rather than this view. Each call creates a new drawable with all
     * four corners rounded.
     */
    override fun setBackgroundColor(backgroundColorArgb: Int) {
        val shape = GradientDrawable()
        shape.setColor(backgroundColorArgb)
        shape.cornerRadius = radius

        digital_score_container.backgroundDrawable = shape
    }

    private fun setSubBackgroundColor(backgroundColorArgb: Int) {
        val shape = GradientDrawable()
        shape.setColor(backgroundColorArgb)
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left. The
        // sub row gets only its bottom corners rounded.
        shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        score_sub_container.backgroundDrawable = shape

        // Expects the GradientDrawable set by setBackgroundColor. The main row's bottom corners
        // are squared so the two rows join without a gap.
        val topShape = digital_score_container.background as GradientDrawable
        topShape.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }

    private fun setTextColor(textColorArgb: Int) {
        score_left.setTextColor(textColorArgb)
        score_right.setTextColor(textColorArgb)
        score_separator.setTextColor(textColorArgb)
        score_title.setTextColor(textColorArgb)
    }

    private fun setSubTextColor(textColorArgb: Int) {
        score_sub_left.setTextColor(textColorArgb)
        score_sub_right.setTextColor(textColorArgb)
        score_sub_separator.setTextColor(textColorArgb)
        score_sub_title.setTextColor(textColorArgb)
    }

    /**
     * Every dimension is a standard size in sp times fractionOfStandard. For 0.5: width 43sp, main
     * height 15sp, sub height 10sp, cell width 20.5sp, digits 11sp, sub digits 7sp.
     */
    fun setSize(fractionOfStandard: Float) {

        // 0 means standard size, stretched to the full width
        if (fractionOfStandard == 0f) {
            // Applies the standard sizes first, then overrides only the main container width.
            setSize(1f)
            digital_score_container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            return
        }

        // spToPx output is truncated by toInt, so small fractions can lose up to a pixel per
        // dimension.
        val width = (86 * fractionOfStandard).spToPx(context).toInt()
        val mainContainerHeight = (30 * fractionOfStandard).spToPx(context).toInt()
        val subContainerHeight = (20 * fractionOfStandard).spToPx(context).toInt()

        // The main and sub containers share one width so their rounded shapes line up.
        val containerWidth = width
        val singleScoreWidth = (41 * fractionOfStandard).spToPx(context).toInt()

        val digitalTextSize = 22 * fractionOfStandard
        val subDigitalTextSize = 14 * fractionOfStandard
        val subDigitalTextFontSize = 12 * fractionOfStandard

        digital_score_container.layoutParams.width = containerWidth
        digital_score_container.layoutParams.height = mainContainerHeight
        score_sub_container.layoutParams.width = containerWidth
        score_sub_container.layoutParams.height = subContainerHeight

        score_left.layoutParams.width = singleScoreWidth
        score_left.layoutParams.height = mainContainerHeight
        // TextView.setTextSize(float) takes sp, so text sizes are scaled in sp without conversion.
        score_left.setTextSize(digitalTextSize)

        score_right.layoutParams.width = singleScoreWidth
        score_right.layoutParams.height = mainContainerHeight
        score_right.setTextSize(digitalTextSize)

        score_separator.layoutParams.height = mainContainerHeight
        score_separator.setTextSize(digitalTextSize)

        // The main title uses 1.2 times the sub font size. At fraction 1 that is 14.4 against 12
        // for the sub title.
        score_title.setAutoTextSize(subDigitalTextFontSize * 1.20f)
        score_title.layoutParams.height = mainContainerHeight

        score_sub_left.layoutParams.width = singleScoreWidth
        score_sub_left.layoutParams.height = subContainerHeight
        score_sub_left.setTextSize(subDigitalTextSize)

        score_sub_right.layoutParams.width = singleScoreWidth
        score_sub_right.layoutParams.height = subContainerHeight
        score_sub_right.setTextSize(subDigitalTextSize)

        score_sub_separator.layoutParams.height = subContainerHeight
        score_sub_separator.setTextSize(subDigitalTextSize)
        score_sub_title.setAutoTextSize(subDigitalTextFontSize)
    }
}
