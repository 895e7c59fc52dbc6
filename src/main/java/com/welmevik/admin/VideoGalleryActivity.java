/*
 * Shows a school's video links for a chosen standard and division and lets the admin delete them.
 * Both spinners are filled from AdminDetails_Activity's static lists, and their positions are
 * saved to preferences and restored on the next visit. The search button or a VIDEO_BROADCAST
 * calls GetVideos, which asks the server for the list using the stored company id. It then either
 * fills a two-column grid with VideoGalleryAdapter or shows the no-data view. A long press on an
 * item confirms and calls deleteVideo, whose success broadcast makes the registered receiver
 * reload the grid.
 */
package com.welmevik.admin;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmevik.admin.databinding.ActivityVideoGalleryBinding;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.VideoGalleryModel;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only instance state is the view binding and the receiver; the video list itself lives in
 * whichever adapter GetVideos last installed.
 */
public class VideoGalleryActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate before anything reads it; every view access except lvNoDataFound goes
     * through this binding.
     */
    ActivityVideoGalleryBinding galleryBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and be set as content before init, because init reads spinner
        // counts from it.
        galleryBinding = ActivityVideoGalleryBinding.inflate(getLayoutInflater());
        setContentView(galleryBinding.getRoot());

        // init runs first so the spinners already have adapters and restored positions when
        // addListeners attaches its listeners.
        init();
        addListeners();

        // Common.BannerAd is called only for the exact value "FREE"; any other value skips the ad.
        if (Constants.Delar_Type.equals("FREE")){
            Common.BannerAd(this, galleryBinding.adsLayout);
        }
    }

    /**
     * Nothing here loads data, so the grid stays empty until search is pressed or a
     * VIDEO_BROADCAST arrives.
     */
    private void addListeners() {
        galleryBinding.menuAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AddVideoActivity.class));
            }
        });

        galleryBinding.imageStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow images only forward taps, opening the spinner's dropdown as if the
                // spinner itself were tapped.
                galleryBinding.spinnerStandard.performClick();
            }
        });

        galleryBinding.imageDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryBinding.spinnerDivision.performClick();
            }
        });

        galleryBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected labels, not their positions, are sent as the standard and division;
                // with an empty list there is no selected item and the toString call throws
                // NullPointerException.
                GetVideos(galleryBinding.spinnerStandard.getSelectedItem().toString()
                        , galleryBinding.spinnerDivision.getSelectedItem().toString());
            }
        });

        galleryBinding.spinnerStandard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection is saved, so the next visit restores this index against whatever
                // the list then holds.
                PreferencesHandler.setIntPreference(getApplicationContext(), Constants.StandardPos, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        galleryBinding.spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same saving for the division spinner under its own key.
                PreferencesHandler.setIntPreference(getApplicationContext(), Constants.DivisionPos, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void init() {
        // The entries shown are whatever AdminDetails_Activity's static lists hold when this
        // screen is created.
        ArrayAdapter<String> stradapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, AdminDetails_Activity.standardsList);
        galleryBinding.spinnerStandard.setAdapter(stradapter);

        ArrayAdapter<String> divadapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, AdminDetails_Activity.divisionList);
        galleryBinding.spinnerDivision.setAdapter(divadapter);

        // A saved position of 0 and a missing preference both pick the first entry, and so does a
        // saved index past the end of the current lists, since the lists come from
        // AdminDetails_Activity and the position from an earlier session.
        if (PreferencesHandler.getIntPreference(getApplicationContext(), Constants.StandardPos) == 0) {
            galleryBinding.spinnerStandard.setSelection(0);
        } else {
            // The stored position is read again for each use. For example, a saved 5 with 4
            // entries fails 5 < 4 and selects 0, while a saved 2 selects entry 2.
            galleryBinding.spinnerStandard.setSelection(PreferencesHandler.getIntPreference(VideoGalleryActivity.this, Constants.StandardPos) < galleryBinding.spinnerStandard.getCount() ? PreferencesHandler.getIntPreference(VideoGalleryActivity.this, Constants.StandardPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(getApplicationContext(), Constants.DivisionPos) == 0) {
            galleryBinding.spinnerDivision.setSelection(0);
        } else {
            // Same bound check for the division list, against its own count.
            galleryBinding.spinnerDivision.setSelection(PreferencesHandler.getIntPreference(VideoGalleryActivity.this, Constants.DivisionPos) < galleryBinding.spinnerDivision.getCount() ? PreferencesHandler.getIntPreference(VideoGalleryActivity.this, Constants.DivisionPos) : 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen. It starts HomeScreen with CLEAR_TOP, which removes
        // activities above an existing HomeScreen in the task, and then finishes this one.
        Intent i = new Intent(VideoGalleryActivity.this, HomeScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * An inner, non-static class, so it can use the activity's context, start activities and call
     * deleteVideo; it keeps a reference to the list it is given and never edits it.
     */
    public class VideoGalleryAdapter extends RecyclerView.Adapter<VideoGalleryAdapter.VideoHolder> {

        List<VideoGalleryModel.FileList> fileLists;

        VideoGalleryAdapter(List<VideoGalleryModel.FileList> fileLists){
            this.fileLists = fileLists;
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot false lets RecyclerView add the item view itself while the parent still
            // supplies layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_gallery_item, parent, false);

            VideoHolder holder = new VideoHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {

            // A TextView must be selected for marquee scrolling to run when its ellipsize is set
            // to marquee.
            holder.tv_title.setSelected(true);
            holder.tv_title.setText(fileLists.get(holder.getAdapterPosition()).getTitle());
            holder.tv_subject.setText(fileLists.get(holder.getAdapterPosition()).getSubject());

            String videoId = "";
            // Trimmed so spaces around the server's value do not stop the URL match or the id
            // extraction.
            String filename = fileLists.get(position).getFileName().trim();

            // Only a name that Patterns.WEB_URL accepts as a whole gets a thumbnail; any other name
            // shows the layout's placeholder, so a recycled holder never keeps another thumbnail.
            if (Patterns.WEB_URL.matcher(filename).matches()){

                // Take the YouTube video id from the link to load its thumbnail
                videoId = filename.substring(filename.lastIndexOf("/")+1);

                // A link like "watch?v=abc&t=5" still has the query after the last slash, so the
                // id is taken from the "v=" parameter and cut at the first "&". A short link like
                // "abc?si=x" has no "v=" parameter, and its id is the part before the "?".
                if (videoId.contains("?v=") || videoId.contains("&v=")){
                    videoId = videoId.substring(videoId.lastIndexOf("v=") + 1);
                    videoId = videoId.split("=")[1].split("&")[0];
                } else if (videoId.contains("?")){
                    videoId = videoId.substring(0, videoId.indexOf("?"));
                }

                // For the short link "abc?si=x", the id is "abc", and the requested image is
                // vi/abc/0.jpg on img.youtube.com, passed through NetworkClient.server first. If
                // the load fails, the launcher icon is shown.
                Glide.with(getApplicationContext()).load(NetworkClient.server("https://img.youtube.com/vi/" + videoId + "/0.jpg")).error(R.mipmap.ic_launcher).into(holder.iv_image);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.ic_placeholder).into(holder.iv_image);
            }

            // The file name is opened with ACTION_VIEW, so any app that handles that URI can play
            // it; if none does, startActivity throws ActivityNotFoundException.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String filename = fileLists.get(position).getFileName().trim();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filename)));
                }
            });

            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    PopupMenu popupMenu = new PopupMenu(VideoGalleryActivity.this, holder.itemView);
                    popupMenu.getMenuInflater().inflate(R.menu.delete, popupMenu.getMenu());
                    // The chosen menu item is not checked, so any item in the delete menu leads to
                    // the confirmation dialog.
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both buttons share this listener and are told apart by
                                    // which; only the positive button does anything.
                                    switch (which){
                                        case DialogInterface.BUTTON_POSITIVE:
                                            if (Validator.isInternetConnected(VideoGalleryActivity.this)) {
                                                Toast.makeText(VideoGalleryActivity.this, ""+fileLists.get(holder.getAdapterPosition()).getID(), Toast.LENGTH_SHORT).show();
                                                // The ID is read at confirm time through
                                                // getAdapterPosition. The local list is not changed,
                                                // and the grid updates only when deleteVideo's
                                                // success broadcast triggers a new GetVideos.
                                                deleteVideo(String.valueOf(fileLists.get(holder.getAdapterPosition()).getID()));
                                            }
                                            else{
                                                new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found), getApplicationContext());
                                            }
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(VideoGalleryActivity.this);
                            builder.setMessage("Are you sure you want to delete time table?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

                            return true;
                        }
                    });
                    popupMenu.show();
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return fileLists.size();
        }

        /**
         * Looks up the three item views once per holder, so binding does not search the view tree
         * again.
         */
        class VideoHolder extends RecyclerView.ViewHolder{

            GujaratiBoldTextView tv_title;
            TextView tv_subject;
            ImageView iv_image;

            VideoHolder(@NonNull View itemView) {
                super(itemView);

                tv_title = itemView.findViewById(R.id.tv_title);
                tv_subject = itemView.findViewById(R.id.tv_subject);
                iv_image = itemView.findViewById(R.id.iv_image);
            }

            @NonNull
            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Each call creates its own loading dialog and Retrofit service and replaces the adapter
     * rather than updating it, so a refresh after a delete rebuilds the whole grid.
     */
    public void GetVideos(String std, String div){
        LoadingHandler loadingHandler = new LoadingHandler(this);
        loadingHandler.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        service.getVideoGallery(PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID), std, div).enqueue(new Callback<VideoGalleryModel>() {
            @Override
            public void onResponse(Call<VideoGalleryModel> call, Response<VideoGalleryModel> response) {

                // Dismissed first for every response. A non-2xx status also arrives here, with
                // body() returning null, and takes the no-data branch.
                loadingHandler.dismiss();

                VideoGalleryModel galleryModel = response.body();

                if (galleryModel != null){

                    // The grid is shown only when success is 1 and the list is non-empty. Any
                    // other success value, a null list or an empty list shows the no-data view and
                    // removes the adapter, so old items disappear.
                    if (galleryModel.getSuccess() == 1){

                        if (galleryModel.getFileList() != null && galleryModel.getFileList().size() > 0){
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);

                            // Two columns; a fresh layout manager is set on each successful load.
                            galleryBinding.recycleVideo.setLayoutManager(new GridLayoutManager(VideoGalleryActivity.this, 2));

                            VideoGalleryAdapter adapter = new VideoGalleryAdapter(galleryModel.getFileList());
                            galleryBinding.recycleVideo.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);

                            loadingHandler.dismiss();

                            galleryBinding.recycleVideo.setAdapter(null);
                        }
                    }
                    else{
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);

                        loadingHandler.dismiss();

                        galleryBinding.recycleVideo.setAdapter(null);
                    }
                }
                else{
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);

                    loadingHandler.dismiss();

                    galleryBinding.recycleVideo.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<VideoGalleryModel> call, Throwable t) {
                // Network and parsing failures take the same no-data path as an empty result, with
                // no message to the user.
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);

                loadingHandler.dismiss();

                galleryBinding.recycleVideo.setAdapter(null);

                loadingHandler.dismiss();
            }
        });

    }

    /**
     * Reloads with the spinners' current labels, and does nothing when there is no connection.
     */
    private BroadcastReceiver VideoBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Validator.isInternetConnected(getApplicationContext()))
                GetVideos(galleryBinding.spinnerStandard.getSelectedItem().toString()
                        , galleryBinding.spinnerDivision.getSelectedItem().toString());

        }
    };

    /**
     * The receiver is registered on every resume, the earlier registration dropped first. It stays
     * until destroy, because AddVideoActivity sends VIDEO_BROADCAST while this screen is paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(Constants.VIDEO_BROADCAST);
        // LocalBroadcastManager ignores unregistering a receiver it does not hold, so this is
        // harmless on the first resume.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(VideoBroadCastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(VideoBroadCastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(VideoBroadCastReceiver);
    }

    /**
     * The ID is sent as a string; refreshing the list is left to the VIDEO_BROADCAST receiver
     * instead of editing the adapter.
     */
    private void deleteVideo(String ID) {
        LoadingHandler loadingHandler = new LoadingHandler(VideoGalleryActivity.this);
        loadingHandler.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        service.deleteVideo(ID).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();

                CommonResponse commonResponse = response.body();
                if (commonResponse != null){
                    // The server's message is shown whether or not success is 1, so a refusal is
                    // reported in the server's own words.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(),getApplicationContext());

                    if (commonResponse.getSuccess() == 1){
                        Intent intent = new Intent();
                        intent.setAction(Constants.VIDEO_BROADCAST);
                        // The broadcast stays within this process; this activity's own receiver
                        // hears it and reloads with the current selections if online.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }
                else{
                    // A null body, as from a non-2xx response, gets the generic server error text.
                    new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error),getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                loadingHandler.dismiss();

                // Transport failures get the same generic server error text as a null body.
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error),getApplicationContext());
            }
        });
    }
}
