/*
 * Shows a paged, pull-to-refresh list of UserExplore posts for one type taken from the fragment
 * arguments. initView attaches the fragment to its ExplorePresenter, registers on EventBus and, if
 * the stored login flag is set, requests page 1. Refresh and load-more then reset or advance page
 * and call initData, whose response arrives in getUserExploreData. Item taps either send gz,
 * gzCancel or zan through the presenter, whose callbacks update userExplores by position and
 * redraw, or open ExploreDetailActivity. EventBus ExploreAction messages reload the first page or
 * drop a deleted post.
 */
package com.wx.jmpais.module.explore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpFragment;
import com.wx.jmpais.entity.ExploreAction;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.module.choiceness.UserExploreAdapter;
import com.wx.jmpais.utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreFragment extends BaseMvpFragment<ExplorePresenter> implements ExploreFragmentView {
    private SmartRefreshLayout refresh;
    private RecyclerView rv_choice_ness;
    /**
     * 1-based page number sent with each request; getUserExploreData reads it to choose between
     * replacing and appending.
     */
    private int page;
    private ExplorePresenter explorePresenter = new ExplorePresenter();
    /**
     * Null until the first page arrives; click handlers and callbacks index it by adapter
     * position.
     */
    private List<UserExplore> userExplores;
    private UserExploreAdapter userExploreAdapter;

    private ClassicsHeader header;
    private ClassicsFooter foot;

    private boolean isLogin;
    /**
     * Sent with each request and used to pick the empty-view text; only "1" to "4" have text of
     * their own.
     */
    String type;

    View rootView;

    /**
     * The fragment manager restores this fragment with this constructor; initView takes the type
     * back from the arguments.
     */
    public ExploreFragment() {
    }

    /**
     * Keeps type in the arguments as well as in the field, so initView can recover it when the
     * no-arg constructor was used.
     */
    public ExploreFragment(String type) {
        super();
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again with the next view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_explore;
    }

    @Override
    protected void initView(View view) {
        explorePresenter.mView = this;
        type = getArguments().getString("type");
        // The fragment registers for ExploreAction events, which trigger a reload or a row
        // removal, while it has a view; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        rv_choice_ness = (RecyclerView) view.findViewById(R.id.rv_choice_ness);
        header = (ClassicsHeader) view.findViewById(R.id.header);
        foot = (ClassicsFooter) view.findViewById(R.id.foot);
        // Read once per view. Without the login flag no request is sent until the user pulls to
        // refresh.
        isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);
        initRecycleView();

        if (isLogin) {
            page = 1;
            initData();
        }
    }


    private void initRecycleView() {
        rv_choice_ness.setLayoutManager(new LinearLayoutManager(getActivity()));

        // userExplores is still null here; rows arrive later through setNewData.
        userExploreAdapter = new UserExploreAdapter(getActivity(), R.layout.user_explore_item, userExplores, false);
        rv_choice_ness.setAdapter(userExploreAdapter);
        rv_choice_ness.setNestedScrollingEnabled(false);


        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        img_empty.setBackground(getResources().getDrawable(R.mipmap.dynamic_empty));
        TextView tv_content1 = emptyView.findViewById(R.id.tv_content1);
        TextView tv_content2 = emptyView.findViewById(R.id.tv_content2);

        img_empty.setBackground(getActivity().getResources().getDrawable(R.mipmap.dynamic));
        // type must be non-null here, because switching on a null String throws
        // NullPointerException. Other values leave the empty-view texts as inflated.
        switch (type) {
            case "1":
                tv_content1.setText("还没有人发布动态");
                tv_content2.setText("稍候更精彩");
                break;
            case "2":
                tv_content1.setText("还没有关注的人");
                tv_content2.setText("关注后，看见他的动态");
                break;
            case "3":
                tv_content1.setText("还没有点赞过呢");
                tv_content2.setText("或许你可以更主动些~");
                break;
            case "4":
                tv_content1.setText("还没有发布过动态");
                tv_content2.setText("分享你的精彩 收获他的关注");
                break;
            default:
                break;
        }

        userExploreAdapter.setEmptyView(emptyView);

        userExploreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_gz:
                        // An islike of "1" sends gzCancel and anything else sends gz. Both send
                        // the row owner's uid as buid and carry position back to the matching
                        // callback below.
                        if ("1".equals(userExplores.get(position).getIslike())) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("uid", APP.getUid());
                            map.put("token", APP.getToken());
                            map.put("buid", userExplores.get(position).getUid());
                            explorePresenter.gzCancel(map, position);
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("uid", APP.getUid());
                            map.put("token", APP.getToken());
                            map.put("buid", userExplores.get(position).getUid());
                            explorePresenter.gz(map, position);
                        }
                        break;
                    // Both like views send the same zan request with the post id; the local count
                    // and flag change only in zan(position) after the server accepts.
                    case R.id.tv_like:
                    case R.id.img_like:
                        HashMap<String, Object> likesmap = new HashMap<>();
                        likesmap.put("uid", APP.getUid());
                        likesmap.put("token", APP.getToken());
                        likesmap.put("dyid", userExplores.get(position).getId());
                        explorePresenter.zan(likesmap, position);
                        break;
                    // Any other registered child view opens the detail screen for the post, as a
                    // tap on the row itself does.
                    default:
                        Intent intent = new Intent(getActivity(), ExploreDetailActivity.class);
                        intent.putExtra("dyid", userExplores.get(position).getId());
                        startActivity(intent);

                        break;
                }
            }
        });
        userExploreAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ExploreDetailActivity.class);
            intent.putExtra("dyid", userExplores.get(position).getId());
            startActivity(intent);
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes getUserExploreData replace the list instead of appending.
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request, so the response is handled as the next page.
                page++;
                initData();
            }
        });

    }

    /**
     * Sends the current page and type with the stored uid and token; the reply comes back through
     * getUserExploreData.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        map.put("page", page);
        map.put("type", type);
        explorePresenter.getData(map);
    }

    @Override
    public void getUserExploreData(List<UserExplore> data) {
        Log.d("getChoiceNessData", page + "--" + (data == null ? 0 : data.size()));
        // On page 1 the list is replaced. An empty or null first page turns load-more off, which
        // also keeps the append branch from running on a null list.
        if (page == 1) {
            userExplores = data;
            if (data == null || data.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            // Later pages append when non-null. An empty or null page marks no more data and shows
            // the bottom-line footer text while load-more stays enabled.
            if (data != null) {
                userExplores.addAll(data);
            }
            if (data == null || data.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);

                refresh.setEnableLoadMore(true);
            }
        }
        // Both finish calls run on every response because the same handler serves refresh,
        // load-more and the initial load.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        userExploreAdapter.setNewData(userExplores);
    }

    @Override
    public void gzCancel(int position) {
        // The flag changes locally only after the server accepts the request; notifyDataSetChanged
        // redraws every row.
        userExplores.get(position).setIslike("0");
        userExploreAdapter.notifyDataSetChanged();
    }

    @Override
    public void gz(int position) {
        userExplores.get(position).setIslike("1");
        userExploreAdapter.notifyDataSetChanged();
    }

    @Override
    public void zan(int position) {
        // Flips iszan and moves likes by one. iszan "1" with likes "12" becomes "0" and "11";
        // iszan "0" with "12" becomes "1" and "13". likes must parse as an integer, or
        // Integer.valueOf throws NumberFormatException.
        if ("1".equals(userExplores.get(position).getIszan())) {
            userExplores.get(position).setIszan("0");
            userExplores.get(position).setLikes("" + (Integer.valueOf(userExplores.get(position).getLikes()) - 1));
        } else {
            userExplores.get(position).setIszan("1");
            userExplores.get(position).setLikes("" + (Integer.valueOf(userExplores.get(position).getLikes()) + 1));
        }
        userExploreAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so it can touch the adapter directly. "add" reloads from page
     * 1; "del" removes the adapter row at each index whose id equals del_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExploreAction action) {
        if (action.getAction().equals("add")) {
            page = 1;
            initData();
        } else if (action.getAction().equals("del")) {
            for (int i = 0; i < userExplores.size(); i++) {
                if (action.getDel_id().equals(userExplores.get(i).getId())) {
                    userExploreAdapter.remove(i);
                }
            }
        }
    }
}
