/*
 * Shows the agent and broker of one property: the photo, names, languages and broker logo. A
 * property arrives either through the arguments set by newInstance(property), which setUp reads,
 * or later through onModel. Either way, onModel stores the broker, hides the shimmer and fills the
 * views. With no arguments, the shimmer runs until onModel is called. The presenter is attached in
 * onCreateView and detached in onDestroyView. The "other properties" click opens the broker's
 * listing only after a broker has been stored.
 */
package ae.zalbenor.property.ui.agent

import ae.zalbenor.color.R
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.utils.bidi.unicodeWrap
import ae.zalbenor.di.navigation.NavigationManager
import ae.zalbenor.model.Broker
import ae.zalbenor.model.Property2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_agent.*

class AgentFragment : BaseFragment(),  AgentView, ModelCallback {

    @Inject lateinit var presenter : AgentMvpPresenter<AgentView>
    @Inject lateinit var navigationManager : NavigationManager
    // Set only in onModel, and only when the property has a broker. A later property without a
    // broker keeps the earlier one, so the click still opens that broker.
    lateinit var propertyBroker : Broker

    companion object AgentFragmentFactory {
        fun newInstance() : AgentFragment = AgentFragment()
        /**
         * The key "EXTRA_PROPERTY" must match the one read in setUp, or the property is never
         * bound.
         */
        fun newInstance(property : Property2) : AgentFragment = AgentFragment().also {
            val args = Bundle()
            args.putParcelable("EXTRA_PROPERTY", property)
            it.arguments = args
        }
    }

    private fun bindProperty(property: Property2){

        val agent = property.agent

        // A null agent sets the text to null, which clears any name left from an earlier bind.
        agent_name.text = agent?.name

        // Cleared when the broker has no name, so an earlier broker's name is not kept.
        agent_broker_name.text = property.broker?.name?.let { brokerName ->
            String.unicodeWrap(agent_broker_name, brokerName)
        }

        // Languages are joined with a bare comma, so ["English", "Arabic"] gives "English,Arabic".
        // A null list gives "-".
        agent_languajes.text = String.unicodeWrap(
            agent_languajes, resources.getString(
                R.string.plp_agent_languajes,
                agent?.languages?.joinToString(",") ?: "-",
                "[Area]"
            )
        )
        // The connection row is always hidden, whatever the property holds.
        agent_connection.visibility = View.GONE

        // The same placeholder shows while loading and on failure. The agent photo is
        // circle-cropped and the broker logo below is not.
        Glide.with(this)
            .load(agent?.photo)
            .placeholder(R.drawable.ic_plp_placeholder)
            .error(R.drawable.ic_plp_placeholder)
            .apply(RequestOptions.circleCropTransform())
            .into(agent_thumb)

            Glide.with(this)
               .load(property.broker?.logo)
               .placeholder(R.drawable.ic_plp_placeholder)
               .error(R.drawable.ic_plp_placeholder)
               .into(agent_broker_logo)
    }

    // The shimmer and the "other properties" button take turns. INVISIBLE keeps the button's space
    // while loading, and GONE removes the shimmer's space afterwards.
    fun setShimmerVisible(visible: Boolean) {
        if (visible){
            agent_shimmer.startShimmer()
            agent_shimmer.visibility = View.VISIBLE
            agent_view_other_properties.visibility = View.INVISIBLE
        } else {
            // The shimmer is stopped only if it was started, so hiding it without ever showing it
            // is harmless.
            if (agent_shimmer.isShimmerStarted()){
                agent_shimmer.stopShimmer()
            }
            agent_shimmer.visibility = View.GONE
            agent_view_other_properties.visibility = View.VISIBLE
        }
    }

    // The broker is stored before binding so the click listener can use it as soon as the views
    // show this property.
    override fun onModel(property: Property2) {
        property.broker?.let {
            propertyBroker = it
        }
        setShimmerVisible(false)
        bindProperty(property)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agent,container,false)
        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setUp(view: View) {
        agent_view_other_properties.setOnClickListener {
            // The broker is only set once a property that has one has been bound
            if (::propertyBroker.isInitialized) {
                // Needs the fragment to be attached to an AppCompatActivity, or the cast throws.
                navigationManager.openBrokerProperties(activity as AppCompatActivity, propertyBroker.brokerId,  propertyBroker.name, propertyBroker.logo)
            }
        }

        // With no arguments, only the shimmer shows. If arguments exist but lack the key, neither
        // the shimmer nor the bind happens.
        if (arguments == null) {
            setShimmerVisible(true)
            return
        }

        arguments?.getParcelable<Property2>("EXTRA_PROPERTY")?.let {
            onModel(it)
        }

    }
}
