/*
 * Builds a sectioned home feed in a RecyclerView, where each Index_itemData entry picks its row
 * layout from its type string. getItemViewType maps that string to one of ten view-type constants,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills the
 * holder from the entry's ad, article, topic or item list. The rows can hold banners, marquees,
 * paged menus, grids or nested lists. Taps inside any section go to optional outer listeners kept
 * in fields, and each one is checked for null when the tap happens. The header banner keeps shared
 * state (image list, count, color list, image loader) so its scroll listener can blend background
 * colors between pages and report them through OnChangeBannerListenerColor.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.scwang.smartrefresh.layout.util.ColorUtils;
import com.solrara.api.data.Index_itemData;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ArticleTable;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.TopicTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeHotAdapter;
import com.fendarix.app.app.fragment.home.NoCacheViewPager;
import com.fendarix.app.external.ColorInfo;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.GlideImageLoader;
import com.fendarix.app.tframework.view.HorizontalViewPager;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.RadiusGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * onBindViewHolder picks the binding by instanceof on the holder, so each view type needs its own
 * holder class. ITEMTYPE_GROUP_AD_IMAGE and ITEMTYPE_GROUP_AD_IMAGE_TEXT both come from the single
 * "group_ad" type string.
 */
public class IndexNewAdapter extends RecyclerView.Adapter {

    /**
     * View-type constants returned by getItemViewType and matched in onCreateViewHolder. Their
     * values only need to be distinct, which is why they are not in declaration order (IMAGE_SLIDE
     * is 9).
     */
    public final int ITEMTYPE_HEADER_SLIDE = 0;
    public final int ITEMTYPE_ARTICLE_NOTICE = 1;
    public final int ITEMTYPE_CATE = 2;
    public final int ITEMTYPE_AD_FIRST = 3;
    public final int ITEMTYPE_GROUP_AD_IMAGE_TEXT = 4;
    public final int ITEMTYPE_GROUP_AD_IMAGE_SLIDE = 9;
    public final int ITEMTYPE_SLIDE = 6;
    public final int ITEMTYPE_GROUP_AD_IMAGE = 5;
    public final int ITEMTYPE_TOPIC_ITEM = 7;
    public final int ITEMTYPE_HOT_ITEM = 8;
    /**
     * Feed entries, one per row. A null list makes getItemCount report zero rows.
     */
    private ArrayList<Index_itemData> list;
    private Context mContext;

    /**
     * Outer click callbacks, all optional. Each forwarding handler reads its field when the click
     * happens, so a listener set after binding still receives events.
     */
    OnMenuClickListener onMenuClickListener;
    OnAdClickListener onAdClickListener;
    OnGroupClickListener onGroupClickListener;
    OnTopicClickListener onTopicClickListener;
    OnTopicItemClickListener onTopicItemClickListener;
    OnHotsItemClickListener onHotsItemClickListener;
    OnNoticeClickListener onNoticeClickListener;

    /**
     * Receives the header banner's background color, once when the first image's color is ready
     * and then continuously while the user drags between pages.
     */
    OnChangeBannerListenerColor onChangeBannerListenerColor;

    /**
     * Setters only store the callback; passing null silences that kind of event because every call
     * site checks for null.
     */
    public void setOnChangeBannerListenerColor(OnChangeBannerListenerColor onChangeBannerListenerColor) {
        this.onChangeBannerListenerColor = onChangeBannerListenerColor;
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    public void setOnTopicItemClickListener(OnTopicItemClickListener onTopicItemClickListener) {
        this.onTopicItemClickListener = onTopicItemClickListener;
    }

    public void setOnHotsItemClickListener(OnHotsItemClickListener onHotsItemClickListener) {
        this.onHotsItemClickListener = onHotsItemClickListener;
    }

    /**
     * Stores the list reference as given, without copying it. The caller must use the notify
     * methods after changing it.
     */
    public IndexNewAdapter(ArrayList<Index_itemData> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty feed instead of throwing.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a branch here. The final null branch is
        // reached only if a new constant is added without a layout.
        if (viewType == ITEMTYPE_HEADER_SLIDE) {//header
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_header_slide, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEMTYPE_ARTICLE_NOTICE) {//公告
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_article_notice, parent, false);
            return new ViewHolderArticleNotice(view);
        } else if (viewType == ITEMTYPE_CATE) {//分类tab
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_cate, parent, false);
            return new ViewHolderCate(view);
        } else if (viewType == ITEMTYPE_AD_FIRST) {//第一张广告
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_ad_first, parent, false);
            return new ViewHolderAd(view);
        } else if (viewType == ITEMTYPE_GROUP_AD_IMAGE_TEXT) {//图片文字方块
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_group_ad_image_text, parent, false);
            return new ViewHolderGroupImageText(view);
        } else if (viewType == ITEMTYPE_GROUP_AD_IMAGE) {//图片方块
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_group_ad_image, parent, false);
            return new ViewHolderGroupImage(view);
        } else if (viewType == ITEMTYPE_GROUP_AD_IMAGE_SLIDE) {//图片方块
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_group_ad_image_slide, parent, false);
            return new ViewHolderGroupImageSlide(view);
        } else if (viewType == ITEMTYPE_SLIDE) {//banner
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_slide, parent, false);
            return new ViewHolderSlide(view);
        } else if (viewType == ITEMTYPE_TOPIC_ITEM) {//主题
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_topic, parent, false);
            return new ViewHolderTopic(view);
        } else if (viewType == ITEMTYPE_HOT_ITEM) {//热销
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_hot_item, parent, false);
            return new ViewHolderHotItem(view);
        } else {
            return null;
        }
    }

    /**
     * imageList doubles as the header banner's one-time setup flag: once it is non-null,
     * initAdHeaderSlide returns at once on later binds. count is the number of real header images,
     * and colorList holds one ColorInfo per padded page. count and radiusGlideImageLoader are also
     * read by the scroll listener from initAdHeaderSlideChange.
     */
    public ArrayList<String> imageList;
    public int count;
    private List<ColorInfo> colorList;
    RadiusGlideImageLoader radiusGlideImageLoader;


    /**
     * Sets up the header banner once, from the first bind that brings a non-empty ad list. A null
     * or empty list leaves imageList null, so a later bind can still try.
     */
    private void initAdHeaderSlide(Banner banner, ArrayList<Ad_appTable> list) {
        if (imageList != null) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        // The click position indexes the ad list captured on this first setup, and that list lines
        // up one to one with imageList.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onAdClickListener != null) {
                    onAdClickListener.clickAd(list.get(position));
                }
            }
        });
        imageList = new ArrayList<>();
        banner.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, Utils.getWindowWidth(mContext) - 30));
        for (int i = 0; i < list.size(); i++) {
            imageList.add(list.get(i).img);
        }
        // count is at least 1 here because of the empty check above, so imageList.get(count - 1)
        // in the loop is always valid.
        count = imageList.size();
        colorList = new ArrayList<>();
        // Builds count + 2 entries so that index i lines up with a looping pager padded by one
        // copy at each end. Index 0 repeats the last image and index count + 1 repeats the first;
        // for images A, B, C the list is C, A, B, C, A.
        for (int i = 0; i <= count + 1; i++) {
            ColorInfo colorInfo = new ColorInfo();
            if (i == 0) {
                colorInfo.setImgUrl(imageList.get(count - 1));
            } else if (i == count + 1) {
                colorInfo.setImgUrl(imageList.get(0));
            } else {
                colorInfo.setImgUrl(imageList.get(i - 1));
            }
            colorList.add(colorInfo);
        }
        radiusGlideImageLoader = new RadiusGlideImageLoader(colorList);
        radiusGlideImageLoader.position = 0;
        banner.setImageLoader(radiusGlideImageLoader);
        // changeFirst reads index 1, which in colorList is the first real image, and pushes its
        // color out as the initial background.
        radiusGlideImageLoader.setOnChangeFirstListener(new RadiusGlideImageLoader.OnChangeFirstListener() {
            @Override
            public void changeFirst() {
                int vibrantColor = radiusGlideImageLoader.getVibrantColor(1);
                if (onChangeBannerListenerColor != null) {
                    onChangeBannerListenerColor.changeBgColor(vibrantColor);
                }
            }
        });
        // Images are handed over only after the loader and its listener are in place, so the first
        // loaded image can already raise changeFirst. Pages advance every 5000 ms.
        banner.setImages(imageList);
        banner.setDelayTime(5000);
        banner.start();
    }

    /**
     * Installs a scroll listener that blends the colors of the two pages being crossed. It relies
     * on count and radiusGlideImageLoader from initAdHeaderSlide, and it is called before that
     * method on each bind.
     */
    private void initAdHeaderSlideChange(Banner banner) {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset > 1.0f) {
                    return;
                }
                // Wraps padded positions back into range: 0 is treated as count, and anything past
                // count as 1. With count 3, position 0 becomes 3, giving currentPosition (3 + 1) %
                // 3 = 1 and nextPosition 2; position 4 becomes 1, giving 2 and 3.
                if (position == 0) {
                    position = count;
                }
                if (position > count) {
                    position = 1;
                }
                int currentPosition = (position + 1) % count;
                int nextPosition = currentPosition + 1;
                // The loader exists only after initAdHeaderSlide has run with a non-empty list, so
                // scrolling before that sends no color.
                if (radiusGlideImageLoader == null) {
                    return;
                }
                // positionOffset runs from 0 to 1 during a swipe, so blendARGB moves from the
                // current page's color to the next one's. At 0.5 the listener gets an even mix of
                // both.
                if (onChangeBannerListenerColor != null) {
                    int blendColor = ColorUtils.blendARGB(radiusGlideImageLoader.getVibrantColor(currentPosition), radiusGlideImageLoader.getVibrantColor(nextPosition), positionOffset);
                    onChangeBannerListenerColor.changeBgColor(blendColor);
                }
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("===========>", "onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each branch binds one section, following the holder classes created in
        // onCreateViewHolder.
        if (holder instanceof HeaderViewHolder) {//header
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            // The scroll listener is installed again on every bind, while initAdHeaderSlide sets
            // the images only the first time.
            initAdHeaderSlideChange(holder1.bannerHeaderSlide);
            initAdHeaderSlide(holder1.bannerHeaderSlide, list.get(position).ad_list);
        } else if (holder instanceof ViewHolderArticleNotice) {//公告
            ViewHolderArticleNotice holder1 = (ViewHolderArticleNotice) holder;
            initArticleNotice(holder1.tvNotice, holder1.tvTime, list.get(position).article_list);
        } else if (holder instanceof ViewHolderCate) {//分类
            final ViewHolderCate holder1 = (ViewHolderCate) holder;

            // Inflated with no parent so it can be handed to the ViewPager adapter as a page.
            View menuLayout = LayoutInflater.from(mContext).inflate(R.layout.fg_menu, null);

            final ArrayList<View> viewContainter = new ArrayList<View>();

            // A null or empty menu list binds nothing, which leaves whatever adapter the recycled
            // holder already had.
            if (list.get(position).ad_list == null || list.get(position).ad_list.size() == 0) {
            } else if (list.get(position).ad_list.size() <= 10) {//单页
                holder1.llDot.setVisibility(View.GONE);
                viewContainter.clear();
                viewContainter.add(menuLayout);
                final MenuViewPagerAdapter adapter = new MenuViewPagerAdapter(mContext, viewContainter, list.get(position).ad_list);
                holder1.mViewPager.setAdapter(adapter);
                holder1.mViewPager.setCurrentItem(0);
                adapter.setOnMenuClickListener(new MenuViewPagerAdapter.OnMenuClickListener() {
                    @Override
                    public void clickMenu(Ad_appTable ad_app) {
                        if (onMenuClickListener != null) {
                            onMenuClickListener.clickMenu(ad_app);
                        }
                    }
                });
            } else {//多页
                holder1.llDot.setVisibility(View.VISIBLE);
                ArrayList<Ad_appTable> ad_list = list.get(position).ad_list;
                viewContainter.clear();
                int pageSize;
                // The page count is the ceiling of size / 10. For example, 23 entries give 23 / 10
                // + 1 = 3 pages, and 20 entries give exactly 2.
                if (ad_list.size() % 10 == 0) {
                    pageSize = ad_list.size() / 10;
                } else {
                    pageSize = ad_list.size() / 10 + 1;
                }
                // Each page gets its own freshly inflated menu layout, since a View can sit in
                // only one parent at a time.
                for (int i = 0; i < pageSize; i++) {
                    viewContainter.add(LayoutInflater.from(mContext).inflate(R.layout.fg_menu, null));
                }
                final MenuViewPagerAdapter adapter = new MenuViewPagerAdapter(mContext, viewContainter, ad_list);
                holder1.mViewPager.setAdapter(adapter);
                // Starting at page 0 keeps the pager aligned with the dot list, whose first dot is
                // the selected one.
                holder1.mViewPager.setCurrentItem(0);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rv_dot.setLayoutManager(linearLayoutManager);
                //指示器数据
                final ArrayList<Indictor> dots = new ArrayList<>();
                // One indicator per page, with only the first marked selected.
                for (int i = 0; i < pageSize; i++) {
                    Indictor indictor = new Indictor();
                    if (i == 0) {
                        indictor.isSelected = true;
                        dots.add(indictor);
                    } else {
                        indictor.isSelected = false;
                        dots.add(indictor);
                    }
                }
                //设置适配器
                final IndictorAdapter indictorAdapter = new IndictorAdapter(dots, mContext);
                holder1.rv_dot.setAdapter(indictorAdapter);

                // On each page change the dot list is rebuilt with only the new page selected,
                // then the dot adapter redraws.
                holder1.mViewPager.setOnPageChangeListener(new NoCacheViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        updatePosition(i, dots);
                        indictorAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                });

                adapter.setOnMenuClickListener(new MenuViewPagerAdapter.OnMenuClickListener() {
                    @Override
                    public void clickMenu(Ad_appTable ad_app) {
                        if (onMenuClickListener != null) {
                            onMenuClickListener.clickMenu(ad_app);
                        }
                    }
                });
            }
        } else if (holder instanceof ViewHolderAd) {//ad广告
            ViewHolderAd holder1 = (ViewHolderAd) holder;
            initAdMiddle(holder1.bannerAd, list.get(position).ad_list);
        } else if (holder instanceof ViewHolderGroupImageText) {//四宫格，图片跟文字合成
            ViewHolderGroupImageText holder1 = (ViewHolderGroupImageText) holder;
            // The grid shows the entry's ad list, and a tap at position1 looks up the ad in that
            // same list.
            HomeGroupAdapter homeGroupAdapter = new HomeGroupAdapter(list.get(position).ad_list, mContext);
            holder1.gvGroupImageText.setAdapter(homeGroupAdapter);
            holder1.gvGroupImageText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    if (onGroupClickListener != null) {
                        // position is the adapter position captured at bind time, so the lookup
                        // uses the entry this holder was last bound to.
                        onGroupClickListener.clickGroup(list.get(position).ad_list.get(position1));
                    }
                }
            });
        } else if (holder instanceof ViewHolderGroupImageSlide) {//四宫格，图片，和banner轮播一样
            final ViewHolderGroupImageSlide holder1 = (ViewHolderGroupImageSlide) holder;
            View menuLayout = LayoutInflater.from(mContext).inflate(R.layout.fg_group_index, null);
            final ArrayList<View> viewContainter = new ArrayList<View>();

            // With no ads the bottom spacer is hidden and nothing else is set up.
            if (list.get(position).ad_list == null || list.get(position).ad_list.size() == 0) {
                holder1.viewBottom.setVisibility(View.GONE);
            } else if (list.get(position).ad_list.size() <= 4) {//单页
                holder1.viewBottom.setVisibility(View.VISIBLE);

                // num is 1 for one or two ads and 2 for three or four. It is passed with the ratio
                // to size the pager for that many rows.
                int num = 1;
                if (list.get(position).ad_list.size() >= 3) {
                    num = 2;
                }

                // The ratio string is built from the first ad's height and its width multiplied by
                // "2", divided with scale 2. Both fields are strings, and the first ad alone sizes
                // the whole pager.
                String mul = ArithmeticUtil.mul(list.get(position).ad_list.get(0).width, "2");
                String div = ArithmeticUtil.divDecimal(list.get(position).ad_list.get(0).height, mul, 2);


                RelativeLayout.LayoutParams ratioLayoutParamRela = Utils.getRatioLayoutParamRela(mContext, Utils.getWindowWidth(mContext), div, num);
                holder1.mViewPager.setLayoutParams(ratioLayoutParamRela);

                holder1.llDot.setVisibility(View.GONE);
                viewContainter.clear();
                viewContainter.add(menuLayout);
                final GroupViewPagerAdapter adapter = new GroupViewPagerAdapter(mContext, viewContainter, list.get(position).ad_list);
                holder1.mViewPager.setAdapter(adapter);
                holder1.mViewPager.setCurrentItem(0);

                adapter.setOnGroupClickListener(new GroupViewPagerAdapter.OnGroupClickListener() {
                    @Override
                    public void clickGroup(Ad_appTable ad_app) {
                        if (onGroupClickListener != null) {
                            onGroupClickListener.clickGroup(ad_app);
                        }
                    }
                });

            } else {//多页

                String mul = ArithmeticUtil.mul(list.get(position).ad_list.get(0).width, "2");
                String div = ArithmeticUtil.divDecimal(list.get(position).ad_list.get(0).height, mul, 2);

                // The multi-page case always sizes the pager for two rows, as a full page of four
                // needs.
                RelativeLayout.LayoutParams ratioLayoutParamRela = Utils.getRatioLayoutParamRela(mContext, Utils.getWindowWidth(mContext), div, 2);
                holder1.mViewPager.setLayoutParams(ratioLayoutParamRela);

                holder1.llDot.setVisibility(View.VISIBLE);
                ArrayList<Ad_appTable> ad_list = list.get(position).ad_list;
                viewContainter.clear();
                int pageSize;
                // Four ads per page, rounded up: 9 ads give 9 / 4 + 1 = 3 pages, and 8 give 2.
                if (ad_list.size() % 4 == 0) {
                    pageSize = ad_list.size() / 4;
                } else {
                    pageSize = ad_list.size() / 4 + 1;
                }
                for (int i = 0; i < pageSize; i++) {
                    viewContainter.add(menuLayout);
                }
                final GroupViewPagerAdapter adapter = new GroupViewPagerAdapter(mContext, viewContainter, list.get(position).ad_list);
                holder1.mViewPager.setAdapter(adapter);
                holder1.mViewPager.setCurrentItem(0);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rv_dot.setLayoutManager(linearLayoutManager);
                //指示器数据
                final ArrayList<Indictor> dots = new ArrayList<>();
                // One indicator per page, with only the first selected to match setCurrentItem(0).
                for (int i = 0; i < pageSize; i++) {
                    Indictor indictor = new Indictor();
                    if (i == 0) {
                        indictor.isSelected = true;
                        dots.add(indictor);
                    } else {
                        indictor.isSelected = false;
                        dots.add(indictor);
                    }
                }
                //设置适配器
                final IndictorAdapter indictorAdapter = new IndictorAdapter(dots, mContext);
                holder1.rv_dot.setAdapter(indictorAdapter);

                holder1.mViewPager.setOnPageChangeListener(new NoCacheViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        updatePosition(i, dots);
                        indictorAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                });

                adapter.setOnGroupClickListener(new GroupViewPagerAdapter.OnGroupClickListener() {
                    @Override
                    public void clickGroup(Ad_appTable ad_app) {
                        if (onGroupClickListener != null) {
                            onGroupClickListener.clickGroup(ad_app);
                        }
                    }
                });
            }
        } else if (holder instanceof ViewHolderSlide) {//轮播图，和ad广告一样
            ViewHolderSlide holder1 = (ViewHolderSlide) holder;
            // The slide row reuses initAdMiddle, so it behaves the same way as the single ad
            // banner.
            initAdMiddle(holder1.bannerSlide, list.get(position).ad_list);
        } else if (holder instanceof ViewHolderGroupImage) {//四宫格，图片
            ViewHolderGroupImage holder1 = (ViewHolderGroupImage) holder;
            // This grid is chosen when the first ad has no name, so it shows images without
            // captions.
            HomeGroupImageAdapter homeGroupAdapter = new HomeGroupImageAdapter(list.get(position).ad_list, mContext);
            holder1.gvGroupImage.setAdapter(homeGroupAdapter);
            holder1.gvGroupImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    if (onGroupClickListener != null) {
                        onGroupClickListener.clickGroup(list.get(position).ad_list.get(position1));
                    }
                }
            });
        } else if (holder instanceof ViewHolderTopic) {//主题
            ViewHolderTopic holder1 = (ViewHolderTopic) holder;
            // The bottom spacer shows only when there are topics, but the child adapter is set
            // either way.
            if (list.get(position).topic_list != null && list.get(position).topic_list.size() != 0) {
                holder1.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder1.viewBottom.setVisibility(View.GONE);
            }
            HomeTopicChildAdapter homeTopicChildAdapter = new HomeTopicChildAdapter(list.get(position).topic_list, mContext);
            holder1.lvTopic.setAdapter(homeTopicChildAdapter);

            // Taps on a topic and on an item within a topic are both passed through unchanged from
            // the nested list.
            homeTopicChildAdapter.setOnTopicClickListener(new HomeTopicChildAdapter.OnTopicClickListener() {
                @Override
                public void clickTopic(TopicTable topic) {
                    if (onTopicClickListener != null) {
                        onTopicClickListener.clickTopic(topic);
                    }
                }
            });

            homeTopicChildAdapter.setOnTopicItemClickListener(new HomeTopicChildAdapter.OnTopicItemClickListener() {
                @Override
                public void clickTopicItem(TopicTable topic, ItemTable item) {
                    if (onTopicItemClickListener != null) {
                        onTopicItemClickListener.clickTopicItem(topic, item);
                    }
                }
            });

        } else if (holder instanceof ViewHolderHotItem) {//热销
            // item_list must be non-null here, since its size is logged before the grid is built.
            Log.e("======>", position + "," + list.get(position).item_list.size());
            ViewHolderHotItem holderHotItem = (ViewHolderHotItem) holder;
            HomeHotAdapter homeHotAdapter = new HomeHotAdapter(list.get(position).item_list, mContext);
            // The hot-item grid is laid out in two columns.
            homeHotAdapter.numColums = 2;
            holderHotItem.gvHotItem.setAdapter(homeHotAdapter);
            holderHotItem.gvHotItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    if (onHotsItemClickListener != null) {
                        onHotsItemClickListener.clickHotsItem(list.get(position).item_list.get(position1));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's type string to a view type; type must be non-null. Unknown strings fall
        // through to ITEMTYPE_HOT_ITEM, so every return value has a layout.
        if (list.get(position).type.equals("header_slide")) {//header

            return ITEMTYPE_HEADER_SLIDE;
        } else if (list.get(position).type.equals("article")) {//公告

            return ITEMTYPE_ARTICLE_NOTICE;
        } else if (list.get(position).type.equals("cate")) {//分类

            return ITEMTYPE_CATE;
        } else if (list.get(position).type.equals("ad")) {//ad广告

            return ITEMTYPE_AD_FIRST;
        } else if (list.get(position).type.equals("group_ad")) {//四宫格

            // "group_ad" is split by content. If the first ad has a non-empty name, the
            // image-with-text grid is used; otherwise, including a null or empty list, the
            // image-only grid is used.
            if (list.get(position).ad_list == null || list.get(position).ad_list.size() == 0 || TextUtils.isEmpty(list.get(position).ad_list.get(0).name)) {
                return ITEMTYPE_GROUP_AD_IMAGE;//图片
            } else {
                return ITEMTYPE_GROUP_AD_IMAGE_TEXT;//图片文字方块
            }
        } else if (list.get(position).type.equals("group_ad_slide")) {//四宫格

            return ITEMTYPE_GROUP_AD_IMAGE_SLIDE;
        } else if (list.get(position).type.equals("slide")) {//轮播图

            return ITEMTYPE_SLIDE;
        } else if (list.get(position).type.equals("topic")) {//主题

            return ITEMTYPE_TOPIC_ITEM;
        } else if (list.get(position).type.equals("hot_item")) {//热销

            return ITEMTYPE_HOT_ITEM;
        }
        return ITEMTYPE_HOT_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals its position, so ids shift when rows are inserted or removed.
        return position;
    }

    /**
     * Rebuilds the selection flags so only index i is selected. For example, i = 2 on four dots
     * gives false, false, true, false, and an i outside the range leaves every dot unselected.
     */
    public void updatePosition(int i, ArrayList<Indictor> list) {
        ArrayList<Indictor> arrayList = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            Indictor indictor = new Indictor();
            if (i == index) {
                indictor.isSelected = true;
                arrayList.add(indictor);
            } else {
                indictor.isSelected = false;
                arrayList.add(indictor);
            }
        }
        // The same list object is refilled rather than replaced, because callers pass the dots
        // list they gave to IndictorAdapter and then call notifyDataSetChanged.
        list.clear();
        list.addAll(arrayList);
    }

    /**
     * Fills two marquees in step, titles into mTitle and add_time_title strings into mTime, both
     * in dataList order. Index i in either marquee therefore refers to dataList.get(i). dataList
     * must not be null.
     */
    public void initArticleNotice(SimpleMarqueeView mTitle, SimpleMarqueeView mTime, final List<ArticleTable> dataList) {
        List<String> mName = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            mName.add(dataList.get(i).title);
        }

        List<String> mSub = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            mSub.add(dataList.get(i).add_time_title);
        }

        SimpleMF<String> marqueeFactory = new SimpleMF(mContext);

        marqueeFactory.setData(mName);
        mTitle.setMarqueeFactory(marqueeFactory);
        // Each marquee starts flipping right after its data is set.
        mTitle.startFlipping();

        SimpleMF<String> marqueeFactory1 = new SimpleMF(mContext);

        marqueeFactory1.setData(mSub);
        mTime.setMarqueeFactory(marqueeFactory1);
        mTime.startFlipping();

        // A tap on either marquee reports the same article, found by the item index the marquee
        // passes back.
        mTitle.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object o, int i) {
                if (onNoticeClickListener != null) {
                    onNoticeClickListener.clickNotice(dataList.get(i));
                }
            }
        });

        mTime.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object o, int i) {
                if (onNoticeClickListener != null) {
                    onNoticeClickListener.clickNotice(dataList.get(i));
                }
            }
        });

    }


    /**
     * Sets up a standard image banner whose height follows the first ad's aspect ratio. A null or
     * empty list leaves the banner untouched.
     */
    private void initAdMiddle(Banner banner, final ArrayList<Ad_appTable> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onAdClickListener != null) {
                    onAdClickListener.clickAd(list.get(position));
                }
            }
        });
        // A local list, separate from the header's imageList field, so these banners never affect
        // the header's one-time setup.
        ArrayList<String> imageList = new ArrayList<>();
        // Height is screen width × height / width of the first ad, multiplied before the integer
        // division. A 1080 px screen with a 750 × 300 ad gives 1080 × 300 / 750 = 432. Both fields
        // must parse as integers or parseInt throws NumberFormatException, and a width of 0 throws
        // ArithmeticException.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getWindowWidth(mContext), Utils.getWindowWidth(mContext) * Integer.parseInt(list.get(0).height) / Integer.parseInt(list.get(0).width));
        banner.setLayoutParams(layoutParams);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());

        for (int i = 0; i < list.size(); i++) {
            imageList.add(list.get(i).img);
        }
        // Pages advance automatically every 5000 ms with the default transition.
        banner.setImages(imageList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    public interface OnNoticeClickListener {
        void clickNotice(ArticleTable articleTable);
    }

    public interface OnMenuClickListener {
        void clickMenu(Ad_appTable ad_appTable);
    }

    public interface OnAdClickListener {
        void clickAd(Ad_appTable ad_appTable);
    }

    public interface OnGroupClickListener {
        void clickGroup(Ad_appTable ad_appTable);
    }

    public interface OnTopicClickListener {
        void clickTopic(TopicTable topicTable);
    }

    /**
     * Receives both the topic and the tapped item inside it.
     */
    public interface OnTopicItemClickListener {
        void clickTopicItem(TopicTable topicTable, ItemTable itemTable);
    }

    public interface OnHotsItemClickListener {
        void clickHotsItem(ItemTable itemTable);
    }

    /**
     * color is a packed ARGB int: either one image's color or a blend of two neighboring pages.
     */
    public interface OnChangeBannerListenerColor {
        void changeBgColor(int color);
    }


    /**
     * The Banner in this holder keeps the images set by the first successful initAdHeaderSlide
     * across later binds.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        Banner bannerHeaderSlide;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            bannerHeaderSlide = (Banner) itemView.findViewById(R.id.bannerHeaderSlide);
        }
    }

    class ViewHolderArticleNotice extends RecyclerView.ViewHolder {
        SimpleMarqueeView tvNotice;
        SimpleMarqueeView tvTime;

        public ViewHolderArticleNotice(View itemView) {
            super(itemView);
            tvNotice = (SimpleMarqueeView) itemView.findViewById(R.id.tvNotice);
            tvTime = (SimpleMarqueeView) itemView.findViewById(R.id.tvEndTime);
        }
    }

    //分类Tab
    class ViewHolderCate extends RecyclerView.ViewHolder {

        /**
         * The pager holds menu pages, rv_dot shows one dot per page, and llDot is the dot row that
         * is hidden when one page is enough.
         */
        HorizontalViewPager mViewPager;
        RecyclerView rv_dot;
        LinearLayout llDot;

        public ViewHolderCate(View itemView) {
            super(itemView);
            mViewPager = (HorizontalViewPager) itemView.findViewById(R.id.vpMenu);
            rv_dot = itemView.findViewById(R.id.rv_dot);
            llDot = itemView.findViewById(R.id.llDot);
        }
    }

    //广告
    class ViewHolderAd extends RecyclerView.ViewHolder {
        Banner bannerAd;

        public ViewHolderAd(View itemView) {
            super(itemView);
            bannerAd = (Banner) itemView.findViewById(R.id.bannerAd);
        }
    }

    class ViewHolderGroupImageText extends RecyclerView.ViewHolder {
        MyGridView gvGroupImageText;

        public ViewHolderGroupImageText(View itemView) {
            super(itemView);
            gvGroupImageText = (MyGridView) itemView.findViewById(R.id.gvGroupImageText);
        }
    }

    class ViewHolderGroupImage extends RecyclerView.ViewHolder {
        MyGridView gvGroupImage;

        public ViewHolderGroupImage(View itemView) {
            super(itemView);
            gvGroupImage = (MyGridView) itemView.findViewById(R.id.gvGroupImage);
        }
    }

    class ViewHolderSlide extends RecyclerView.ViewHolder {
        Banner bannerSlide;

        public ViewHolderSlide(View itemView) {
            super(itemView);
            bannerSlide = (Banner) itemView.findViewById(R.id.bannerSlide);
        }
    }

    class ViewHolderTopic extends RecyclerView.ViewHolder {
        /**
         * lvTopic hosts the nested topic list, and viewBottom is shown only when that list is
         * non-empty.
         */
        MyListView2 lvTopic;
        View viewBottom;

        public ViewHolderTopic(View itemView) {
            super(itemView);
            lvTopic = (MyListView2) itemView.findViewById(R.id.lvTopic);
            viewBottom = itemView.findViewById(R.id.viewBottom);
        }
    }

    class ViewHolderHotItem extends RecyclerView.ViewHolder {
        MyGridView gvHotItem;

        public ViewHolderHotItem(View itemView) {
            super(itemView);
            gvHotItem = (MyGridView) itemView.findViewById(R.id.gvHotItem);
        }
    }

    class ViewHolderGroupImageSlide extends RecyclerView.ViewHolder {
        /**
         * Uses the same pager and dot layout as the menu row, plus a bottom spacer hidden when the
         * ad list is empty.
         */
        HorizontalViewPager mViewPager;
        RecyclerView rv_dot;
        LinearLayout llDot;
        RelativeLayout rlViewPagerContainer;
        View viewBottom;

        public ViewHolderGroupImageSlide(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.vpGroup);
            rv_dot = itemView.findViewById(R.id.rv_dot);
            llDot = itemView.findViewById(R.id.llDot);
            rlViewPagerContainer = itemView.findViewById(R.id.rlViewPagerContainer);
            viewBottom = itemView.findViewById(R.id.viewBottom);
        }
    }
}
