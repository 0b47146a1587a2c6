/*
 * Builds the settings screen from its view binding. It shows the current theme from the injected
 * ThemeManager in a radio group and applies a new theme whenever the checked button changes. It
 * also wires each row to an external action: an implicit intent for the browser, a mailto composer
 * or the phone dialer, or the Play in-app review flow for the rate card. All listeners are
 * attached in onViewCreated, so they belong to the fragment's current view and are set again each
 * time the view is recreated.
 */
package com.alnonia.libertasapp.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.databinding.FragmentSettingsBinding
import com.alnonia.libertasapp.util.LogUtil
import com.alnonia.libertasapp.util.ThemeManager
import com.alnonia.libertasapp.util.ThemeManager.Theme
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    private lateinit var manager: ReviewManager

    @Inject
    lateinit var themeManager: ThemeManager

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    private val libertasWebsiteLink = "https://www.transit-company.example"
    private val enumWebsiteLink = "https://www.app-developer.example"
    private val libertasEmailAddress = "info@transit-company.example"
    private val libertasEmailAddressSubject = "Transit App"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view's lifecycle owner lets LiveData expressions in the layout
        // update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appVersionTextView.text = "1.0"

        // Show the `MODE_SYSTEM` selection only if it is supported within the configuration.
        binding.systemRadioButton.isVisible = themeManager.shouldShowSystemMode

        // Select the appropriate `RadioButton` according to the current `Theme`.
        themeManager.getCurrentTheme()?.let {
            // The saved theme is checked before the change listener below is attached, so
            // restoring the selection does not call applyTheme a second time.
            binding.modeRadioGroup.check(
                when (it) {
                    Theme.SYSTEM -> binding.systemRadioButton.id
                    Theme.LIGHT -> binding.lightRadioButton.id
                    Theme.DARK -> binding.darkRadioButton.id
                    Theme.BATTERY -> binding.batteryRadioButton.id
                }
            )
        }

        // Set logic for `RadioGroup` to apply a `Theme` if a `RadioButton` is selected.
        binding.modeRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val theme = when (radioGroup.checkedRadioButtonId) {
                binding.systemRadioButton.id -> Theme.SYSTEM
                binding.lightRadioButton.id -> Theme.LIGHT
                binding.darkRadioButton.id -> Theme.DARK
                binding.batteryRadioButton.id -> Theme.BATTERY
                else -> Theme.LIGHT
            }

            // The mapping reads checkedRadioButtonId rather than the id argument. Any id outside
            // the four buttons, such as -1 when the group is cleared, falls back to Theme.LIGHT.
            themeManager.applyTheme(theme)
        }

        binding.rateCardView.setOnClickListener {
            startInAppReview()
        }

        binding.websiteView.setOnClickListener {
            openWebsite(libertasWebsiteLink)
        }

        binding.emailView.setOnClickListener {
            composeEmail(arrayOf(libertasEmailAddress), libertasEmailAddressSubject)
        }

        binding.contactView.setOnClickListener {
            // The dial string is a fixed prefix followed by the number from the contact_number
            // string resource. Uri.fromParts then builds it into a tel URI.
            openDial("+385${requireContext().getString(R.string.contact_number)}")
        }

        binding.developerView.setOnClickListener {
            openWebsite(enumWebsiteLink)
        }
    }

    private fun openWebsite(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            // Uri.parse does not validate the text. The intent goes to whichever app handles
            // ACTION_VIEW for that URI.
            data = Uri.parse(url)
            startActivity(this)
        }
    }

    private fun composeEmail(addresses: Array<String>, subject: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a bare mailto: URI targets email apps. The recipients and subject
            // travel as extras rather than inside the URI.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // The intent starts only when some activity resolves it, so with no mail app installed
            // the tap does nothing.
            if (resolveActivity(requireContext().packageManager) != null) startActivity(this)
        }
    }

    private fun openDial(phone: String) {
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)).also {
            startActivity(it)
        }
    }

    private fun startInAppReview() {
        // A new ReviewManager is created on every tap and stored in the lateinit field before it
        // is first used below.
        manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { request ->
            when {
                request.isSuccessful -> {
                    // The ReviewInfo from a successful request is passed to launchReviewFlow. A
                    // launch failure is logged with its message, or with a fixed fallback text
                    // when the exception has none.
                    manager.launchReviewFlow(requireActivity(), request.result).addOnFailureListener {
                        LogUtil.e(it.localizedMessage ?: "Unable to launch In app review")
                    }.addOnCompleteListener {
                        // The complete listener also runs after a failed launch, so both the error
                        // and this message can be logged for one tap.
                        LogUtil.i("In app review completed.")
                    }
                }
                else -> {
                    // A failed request skips the launch and logs the request exception's message,
                    // or a fixed text when there is no exception message.
                    LogUtil.e(request.exception?.localizedMessage ?: "Unable to initialize In app review")
                }
            }
        }
    }
}
