/*
 * Fills the line list from LinesViewModel's resource. Each loaded list is stored in the
 * graph-scoped SharedViewModel before it is shown. Tapping a row navigates to the detail screen
 * with that group's lineGroupId. Errors appear as a long toast, and loading changes nothing.
 */
package com.alnonia.libertasapp.ui.lines

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.databinding.FragmentLinesBinding
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.util.AutoClear
import com.alnonia.libertasapp.util.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * The list of line groups shown in the live map's bottom sheet. A tap opens that group's detail.
 */
@AndroidEntryPoint
class LinesFragment : Hilt_LinesFragment(R.layout.fragment_lines) {

    private val viewModel: LinesViewModel by viewModels()
    /**
     * Scoped to the main navigation graph, so the stored groups outlive this fragment.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
    private val binding: FragmentLinesBinding by viewBinding(FragmentLinesBinding::bind)
    /**
     * Rebuilt on each onViewCreated, before the list view and the observer use it.
     */
    private var adapter: LineAdapter by AutoClear()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout's expressions to the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = LineAdapter()
        // Only the group's lineGroupId is passed as the navigation argument.
        adapter.onItemClick = { group ->
            findNavController().navigate(LinesFragmentDirections.actionGlobalLineDetailFragment(group.lineGroupId))
        }

        with(binding.linesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LinesFragment.adapter
        }

        viewModel.resource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A success with null data changes neither the shared list nor the adapter.
                Status.SUCCESS -> resource.data?.let { groups ->
                    // Kept for the station detail sheet, which shows the groups serving a stop.
                    sharedViewModel.busLineGroups = groups
                    adapter.addData(groups)
                }
                Status.ERROR -> Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                Status.LOADING -> Unit
            }
        }
    }
}
