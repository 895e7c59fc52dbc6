/*
 * Lets the user pick a document from external storage and hands its name and path back to the
 * screen that started it. onCreate lists the top level of external storage and starts LoadFiles.
 * LoadFiles shows a loader, then on a background thread walks that listing and every subfolder
 * through Search_Dir, filling two parallel lists of names and paths. When the walk ends, the lists
 * feed a RecyclerView adapter, and tapping a row returns that file as the activity result and
 * closes the screen.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.utils.LoadingHandler;

import java.io.File;
import java.util.ArrayList;

public class PDFPickerActivity extends AppCompatActivity{

    RecyclerView pdfView;
    Activity activity;
    int i=0;
    TextView noPdfFound;
    /**
     * nameList and pathList are parallel: index i in each refers to the same file, because every
     * match appends to both together.
     */
    private ArrayList<String> nameList,pathList;
    File[] files;
    LoadFiles loadFiles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfpicker);
        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pdfView=findViewById(R.id.recycle_pdf);
        noPdfFound=findViewById(R.id.text_no_pdf);
        nameList=new ArrayList<>();
        pathList=new ArrayList<>();
        // Only the top-level listing is read here, on the main thread; listFiles gives null when
        // storage cannot be listed, and then the scan adds nothing.
        files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).listFiles();
        activity=this;
        (loadFiles = new LoadFiles()).execute();

    }

    class LoadFiles extends AsyncTask<String,String,String>
    {
        LoadingHandler loadingHandler;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread inside execute(), so the loader exists before
            // onDestroy reads it.
            loadingHandler=new LoadingHandler(activity);
            loadingHandler.show();
        }

        @Override
        protected String doInBackground(String... strings) {


            // Matching uses the lower-cased suffix, so Report.PDF counts; a name such as
            // notes.docx fails the .pdf and .doc tests and is caught by the .docx branch.
            if(files != null){
                for(File compFile: files){
                    if(compFile.isDirectory()){
                        Search_Dir(compFile);
                    }
                    else if(compFile.getName().toLowerCase().endsWith(".pdf")){
                        // Duplicates are judged by file name alone: if a.pdf sits in two folders,
                        // only the first one reached is kept, together with its path.
                        if(nameList.indexOf(compFile.getName())==-1) {
                            nameList.add(compFile.getName());
                            pathList.add(compFile.getPath());
                        }
                    }else if(compFile.getName().toLowerCase().endsWith(".doc")){
                        if(nameList.indexOf(compFile.getName())==-1) {
                            nameList.add(compFile.getName());
                            pathList.add(compFile.getPath());
                        }
                    }
                    else if(compFile.getName().toLowerCase().endsWith(".docx")){
                            if(nameList.indexOf(compFile.getName())==-1) {
                            nameList.add(compFile.getName());
                            pathList.add(compFile.getPath());
                        }
                    }
                    System.out.print(compFile);

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread once the walk finishes; a cancelled task skips it.
            loadingHandler.dismiss();
            pdfView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
            // The adapter reads the lists directly, so its rows are exactly what the scan
            // collected.
            PdfAdapter pdfAdapter=new PdfAdapter();
            pdfView.setAdapter(pdfAdapter);
            pdfAdapter.notifyDataSetChanged();

            super.onPostExecute(s);
        }
    }




    // Recursively collects .pdf, .doc and .docx files, skipping duplicate names
    public void Search_Dir(File dir) {
        // listFiles returns null for unreadable folders, which are skipped. Recursion is
        // depth-first, so files in a subfolder are added before that folder's later siblings.
        File FileList[] = dir.listFiles();

        if (FileList != null) {
            for (File file : FileList) {
                if (file.isDirectory()) {
                    Search_Dir(file);
                } else {
                    if (file.getName().toLowerCase().endsWith(".pdf")) {

                        if(nameList.indexOf(file.getName())==-1) {
                            nameList.add(file.getName());
                            pathList.add(file.getPath());
                        }
                    }else if(file.getName().toLowerCase().endsWith(".doc")){

                        if(nameList.indexOf(file.getName())==-1) {
                            nameList.add(file.getName());
                            pathList.add(file.getPath());
                        }
                    }
                    else if(file.getName().toLowerCase().endsWith(".docx")){

                        if(nameList.indexOf(file.getName())==-1) {
                            nameList.add(file.getName());
                            pathList.add(file.getPath());
                        }
                    }
                }
            }
        }


    }





    class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.PdfHolder>
    {


        @NonNull
        @Override
        public PdfHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PdfAdapter.PdfHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.container_select_pdf,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(@NonNull final PdfHolder pdfHolder, int i) {
            // getAdapterPosition gives the row's current position, the same index used for both
            // lists.
            pdfHolder.pdfNameText.setText(nameList.get(pdfHolder.getAdapterPosition()));
            pdfHolder.pdfSelectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller receives the chosen file through the name and path extras with
                    // RESULT_OK, and finish closes the picker right away.
                    Intent intent=new Intent();
                    intent.putExtra("name",nameList.get(pdfHolder.getAdapterPosition()));
                    intent.putExtra("path",pathList.get(pdfHolder.getAdapterPosition()));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return nameList.size();
        }

        class PdfHolder extends RecyclerView.ViewHolder
        {
            TextView pdfNameText;
            CardView pdfSelectView;
            PdfHolder(@NonNull View itemView) {
                super(itemView);
                pdfNameText=itemView.findViewById(R.id.text_pdf_name);
                pdfSelectView=itemView.findViewById(R.id.card_select_pdf);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A scan still running when the screen goes is cancelled, so its result never reaches
        // this screen, and its loader closes with the screen.
        loadFiles.cancel(false);
        loadFiles.loadingHandler.dismiss();
        super.onDestroy();
    }

}
