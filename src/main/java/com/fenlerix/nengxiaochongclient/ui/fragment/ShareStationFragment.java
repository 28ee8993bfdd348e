/*
 * Shows two expandable groups of stations in one list: group 0 holds stations the user shares and
 * group 1 holds stations the user receives. initView builds the adapter, opens both groups, wires
 * tap and long-press handlers that ask the presenter to delete or open an item, then requests page
 * 1 of each list. refreshList and refreshStationList hand loaded lists to the adapter, and
 * deleteShareStation and deleteStationSuccess reload page 1 of the matching group instead of
 * removing rows locally.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;
import com.fenlerix.nengxiaochongclient.databinding.FragmentShareStationBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.ShareStationUserActivity;
import com.fenlerix.nengxiaochongclient.ui.adapter.ShareStationExpandableAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationManagerModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareStationManagerPresenter;

import java.util.List;

public class ShareStationFragment extends BaseFragment<ShareStationManagerPresenter, ShareStationManagerModel, FragmentShareStationBinding> {

    private ShareStationExpandableAdapter expandableAdapter;
    private int removePosition;


    @Override
    public FragmentShareStationBinding getBinding(LayoutInflater inflater,
                                                  ViewGroup container,
                                                  boolean attachToRoot) {
        // Always passes false whatever attachToRoot says, so the view comes back unattached for
        // the fragment host to add.
        return FragmentShareStationBinding.inflate(inflater, container, false);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment and the model before initView issues any presenter
        // call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        expandableAdapter = new ShareStationExpandableAdapter(mContext);
        mBinding.expandableListView.setAdapter(expandableAdapter);

        // Opens both groups at start so their children are visible and clickable; this relies on
        // the adapter reporting at least two groups.
        mBinding.expandableListView.expandGroup(0);
        mBinding.expandableListView.expandGroup(1);
        //子item点击事件
        expandableAdapter.setOnChildItemClickListener((id, groupPosition, childPosition) -> {
            try {
                // Group 0 reads from the shared list; any other group reads from the received
                // list.
                if (groupPosition == 0) {
                    ShareStationBean.DataBean temp = expandableAdapter.getShareItem(childPosition);
                    if (temp != null) {
                        // Tapping a shared item's content opens the user screen with its name and
                        // its id as text.
                        if (id == R.id.cl_content) {//详情
                            ShareStationUserActivity.startActivity(getActivity(), temp.getName(), String.valueOf(temp.getId()), 1);
                        } else if (id == R.id.tv_delete) {
                            mPresenter.deleteSharedStation(String.valueOf(temp.getId()));
                        }
                    }
                } else {
                    ResponseStationInfoList.StationData stationData = expandableAdapter.getReceiveItem(childPosition);
                    if (stationData != null) {
                        // Received items react only to the delete button; taps on their content do
                        // nothing.
                        if (id == R.id.tv_delete) {
                            mPresenter.deleteStation(String.valueOf(stationData.getId()));
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is only printed, so the tap is silently dropped.
                e.printStackTrace();
            }
        });
        //item长按事件
        mBinding.expandableListView.setOnItemLongClickListener((parent, view, position, id) -> {
            try {
                // Turns the flat list index, which counts group headers too, into a packed group
                // and child pair; with group 0 holding two children, flat index 2 is group 0,
                // child 1.
                long packedPosition = mBinding.expandableListView.getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                // Long presses on group headers do nothing but are still consumed.
                if (ExpandableListView.getPackedPositionType(packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    removePosition = childPosition;
                    // A long press deletes at once, with no confirmation step.
                    if (groupPosition == 0) {
                        ShareStationBean.DataBean temp = expandableAdapter.getShareItem(childPosition);
                        if (temp != null) {
                            String k = temp.getId() + "";
                            mPresenter.deleteSharedStation(k);
                        }
                    } else {
                        ResponseStationInfoList.StationData temp = expandableAdapter.getReceiveItem(childPosition);
                        if (temp != null) {
                            String k = temp.getId() + "";
                            mPresenter.deleteStation(k);
                        }
                    }
                }
                // Returning true marks the long press as handled, so no normal click follows it.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });
        // The adapter stays empty until these page-1 requests fill it through the refresh methods.
        mPresenter.getShareStation(1);
        mPresenter.getStationList(1);
    }

    public void showMsg(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    /**
     * 刷新分享站表
     * @param list
     */
    public void refreshList(List<ShareStationBean.DataBean> list) {
        // Skips the update if a list arrives before initView has created the adapter.
        if (expandableAdapter != null) {
            expandableAdapter.setShareList(list);
        }
    }

    /**
     * 刷新接收站表
     *
     * @param list
     */
    public void refreshStationList(List<ResponseStationInfoList.StationData> list) {
        if (expandableAdapter != null) {
            expandableAdapter.setReceiveList(list);
        }
    }

    /**
     * Reloads page 1 of the shared list after a shared station is deleted.
     */
    public void deleteShareStation() {
        mPresenter.getShareStation(1);
    }

    /**
     * Reloads page 1 of the received list after a received station is deleted.
     */
    public void deleteStationSuccess(){
        mPresenter.getStationList(1);
    }
}
