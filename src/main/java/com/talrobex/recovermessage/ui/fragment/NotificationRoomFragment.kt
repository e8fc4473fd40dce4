/*
 * Shows one notification conversation, using the entry passed through navigation arguments for the
 * title, the avatar and the key that loads its messages. onViewCreated builds the header and sets
 * up a message list anchored to the bottom. It then hands the back button and the scroll listener
 * this fragment. Finally it starts observing the room view model's messages and only then asks
 * that view model to load them. The observer and scroll listener receive this fragment with its
 * view model or binding, so they work on the same adapter and views.
 */
package com.talrobex.recovermessage.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.NotificationRoomAdapter
import app.guide.CloseNotificationRoomAction
import app.guide.NotificationListObserver
import app.guide.NotificationRoomScrollListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.SpacingItemDecoration
import statusbar.StatusBarUtils
import app.view.LambdaObserver
import app.view.setOnClickListenerWithThrottleFirst as throttleClicks
import com.talrobex.recovermessage.databinding.NotificationRoomBinding
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.NotificationRoomViewModel

class NotificationRoomFragment : BaseFragment() {

    /**
     * Set in onCreateView, and reading it earlier throws, so all view work waits for
     * onViewCreated.
     */
    private lateinit var binding: NotificationRoomBinding
    val args by navArgs<NotificationRoomFragmentArgs>()
    private val mainViewModel by activityViewModel<MessagesRecoverViewModel>()
    val roomViewModel by viewModel<NotificationRoomViewModel>()
    /**
     * Lazy, so requireActivity runs on first use in onViewCreated, when the fragment is attached.
     */
    val adapter by lazy { NotificationRoomAdapter(requireActivity()) }

    override fun getScreenName(): String {
        return "notification_room"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.f_notification_room, container, false)
        binding = NotificationRoomBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setColor(requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvTitle.text = args.entity.title
        val avatar = binding.ivAvatar
        // The layout's own drawable stays as the placeholder until the file loads, and the loaded
        // image is cropped to a circle.
        Glide.with(avatar.context)
            .load(args.entity.imageFilePath)
            .placeholder(avatar.drawable)
            .transform(CircleCrop())
            .into(avatar)
        binding.rvMessage.adapter = adapter
        // The third argument reverses the layout, so position 0 sits at the bottom and the list
        // fills upward.
        binding.rvMessage.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        val margin =
            resources.getDimension(R.dimen.notification_room_message_margin_linear).toInt()
        binding.rvMessage.addItemDecoration(SpacingItemDecoration(margin))
        binding.ivBack.throttleClicks(this, CloseNotificationRoomAction(this))
        binding.rvMessage.addOnScrollListener(NotificationRoomScrollListener(this, binding))
        // Set from the entry's creation time before loadMessages is called below.
        roomViewModel.lastLoadTime = args.entity.createTime
        // Bound to the view's lifecycle rather than the fragment's, so updates stop when the view
        // is destroyed.
        roomViewModel.messages.observe(viewLifecycleOwner,
            LambdaObserver(NotificationListObserver(this, roomViewModel)))
        val mainViewModel = mainViewModel
        val args = args.entity
        roomViewModel.loadMessages(args.packageName, args.title, args.postTime)
    }
}
